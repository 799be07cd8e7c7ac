/*
 * A fixed coin icon: when the view is constructed, Glide loads ic_coins into it with centerInside
 * scaling. No other code changes the image afterwards.
 */
package com.video.videochat.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.video.videochat.R

class GoldCommonView @JvmOverloads constructor(context: Context,
                                               attr:AttributeSet? = null,
                                               def:Int = 0
    ):AppCompatImageView(context,attr,def) {

    init {
        var options = RequestOptions().centerInside()
        Glide.with(this).load(R.mipmap.ic_coins).apply(options).into(this)
    }

}
