/*
 * Chat input bar whose send button stays disabled until the text field holds something other than
 * whitespace. The constructor inflates and binds the layout, and a text watcher recomputes the
 * button state after every edit.
 */
package com.video.videochat.video.view

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.video.videochat.R
import com.video.videochat.databinding.ViewSimpleChatInputLayoutBinding

class SimpleChatInputView:ConstraintLayout {
    val mViewBind: ViewSimpleChatInputLayoutBinding
    constructor(context: Context):this(context,null)
    constructor(context: Context, attr:AttributeSet?):this(context,attr,0)
    constructor(context: Context, attr:AttributeSet?, def:Int):super(context,attr,def){
        mViewBind = ViewSimpleChatInputLayoutBinding.bind(View.inflate(context, R.layout.view_simple_chat_input_layout, this))
        initView()
    }

    private fun initView() {
        // Disabled at creation because the field starts empty and the watcher only runs after a
        // change.
        mViewBind.ivSendMessage.isEnabled = false
        mViewBind.etTextInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // trim drops surrounding whitespace, so "   " keeps the button disabled while " a
                // " enables it.
                mViewBind.ivSendMessage.isEnabled = !mViewBind.etTextInput.text.isNullOrEmpty() && mViewBind.etTextInput.text.trim().isNotEmpty()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
              /*NOP*/
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
               /*NOP*/
            }

        })
    }

}
