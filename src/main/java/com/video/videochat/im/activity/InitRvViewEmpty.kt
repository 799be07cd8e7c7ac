/*
 * Builds a binder that clears an empty-state view's message text and image, and ignores its second
 * argument.
 */
package com.video.videochat.im.activity

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.video.videochat.R

private fun InitRvViewEmpty(): (View, Any?) -> Unit {
    return { empty, _ ->
        empty.findViewById<TextView>(R.id.msg).text = ""
        empty.findViewById<ImageView>(R.id.iv).setImageBitmap(null)
    }
}
