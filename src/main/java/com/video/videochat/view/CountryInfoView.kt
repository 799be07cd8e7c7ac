/*
 * A rounded linear layout that shows a country's flag image and name, both looked up from a
 * country code through CountryHelper.
 */
package com.video.videochat.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.video.videochat.R
import com.video.videochat.databinding.ViewCountryInfoLayoutBinding
import com.video.videochat.ext.loadImage
import com.video.videochat.model.CountryHelper
import net.csdn.roundview.RoundLinearLayout

class CountryInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RoundLinearLayout(context, attrs, defStyleAttr) {


    private lateinit var mViewBind: ViewCountryInfoLayoutBinding

    init {
        mViewBind =
            ViewCountryInfoLayoutBinding.bind(
                View.inflate(
                    context,
                    R.layout.view_country_info_layout,
                    this
                )
            )


    }

    /**
     * A null code leaves both flag and name unchanged, so a reused view keeps the previous
     * country's values.
     */
    fun setData(countryCode: String?) {
        loadFlag(countryCode)
        setText(countryCode)

    }

    fun loadFlag(countryCode: String?) {
        countryCode?.let {
            mViewBind.flagView.loadImage(CountryHelper.getNationalFlag(countryCode), 0)
        }
    }

    /**
     * The name comes from CountryHelper by code, and nothing is written when the code is null.
     */
    fun setText(countryCode: String?) {
        countryCode?.let {
            mViewBind.tvCountryName.text = CountryHelper.getCountryNameByCode(it)
        }
    }
}
