/*
 * An image view that loads a fixed star drawable into itself through Glide as soon as it is built,
 * scaled to fit inside its bounds.
 */
package com.video.videochat.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.video.videochat.R

class AnchorStarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatImageView(context, attrs, defStyleAttr) {
    init {
        val options = RequestOptions()
            .centerInside()
        // Runs in init, so callers need no extra setup.
        Glide.with(this)
            .load(R.mipmap.icon_anchor_star)
            .apply(options)
            .into(this)
    }
}
