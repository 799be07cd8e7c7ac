/*
 * Shows one country row in a selectable list and passes taps to an optional callback. The click
 * listener reads the position and model stored by bindData, so bindData must run before a tap.
 */
package com.video.videochat.home.adapter.holder

import android.text.TextUtils
import androidx.recyclerview.widget.RecyclerView
import com.video.videochat.R
import com.video.videochat.databinding.ItemSelectCountryLayoutBinding
import com.video.videochat.ext.loadImage
import com.video.videochat.home.data.CountryListModel

class SelectCountryHolder(
    var mBinding: ItemSelectCountryLayoutBinding,
    var callback: ((Int, CountryListModel) -> Unit)?
) : RecyclerView.ViewHolder(mBinding.root) {
    init {
        itemView.setOnClickListener {
            callback?.invoke(mPosition, mCountryListModel)
        }
    }

    lateinit var mCountryListModel: CountryListModel
    var mPosition: Int = 0

    fun bindData(position: Int, selectPosition: Int, data: CountryListModel) {
        this.mPosition = position
        this.mCountryListModel = data
        // Marks the row selected only when its position equals selectPosition.
        mBinding.itemLayout.isSelected = position == selectPosition
        // A null or empty country code shows the bundled earth icon instead of loading the flag.
        if (TextUtils.isEmpty(data.countryCode)) {
            mBinding.flagView.setImageResource(R.mipmap.icon_earth)
            mBinding.tvCountryName.text = data.countryName
        } else {
            mBinding.flagView.loadImage(data.countryFlag, 0)
            mBinding.tvCountryName.text = data.countryName
        }
    }

}
