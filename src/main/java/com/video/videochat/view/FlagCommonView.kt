/*
 * An ImageView that shows the flag CountryHelper maps to a country code.
 */
package com.video.videochat.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.video.videochat.ext.loadImage
import com.video.videochat.model.CountryHelper

/**
 * 国家code Name换成国旗
 */
class FlagCommonView @JvmOverloads constructor(
    context: Context, attr: AttributeSet? = null, def: Int = 0
) : AppCompatImageView(context, attr, def) {

    /**
     * A null code leaves the current image as it is.
     */
    fun loadFlag(countryCode: String?) {
        countryCode?.let {
            loadImage(this, CountryHelper.getNationalFlag(it), 0)
        }
    }

}
