/*
 * View helpers: a shared timestamp for click debouncing, and a text watcher that reports only the
 * text after each edit.
 */
package com.video.basemodel.ext.view

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/**
 * Time (ms) of the last accepted click, shared by the click-debounce helpers.
 */
var lastClickTime = 0L

/**
 * Calls action with the new text after every change.
 */
fun EditText.afterTextChange(action: (String) -> Unit) {
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            // s.toString() on a null Editable gives "null", so action always receives a non-null
            // String.
            action(s.toString())
        }
    })
}
