/*
 * Holds one gift row. The click listener is attached once at creation and reports whichever
 * position and item bindData stored last.
 */
package com.video.videochat.home.adapter

import androidx.recyclerview.widget.RecyclerView
import com.video.videochat.databinding.ItemGiftListLayoutBinding
import com.video.videochat.ext.loadSquareImage
import com.video.videochat.home.data.GiftInfoEntity

class GiftListHolder(
    var mBinding: ItemGiftListLayoutBinding, var callback: ((position: Int, data: GiftInfoEntity) -> Unit)?
) : RecyclerView.ViewHolder(mBinding.root) {

    var mPosition = 0
    /**
     * Set in bindData, which must run before a click, or reading it throws.
     */
    lateinit var mData: GiftInfoEntity

    init {
        itemView.setOnClickListener {
            callback?.invoke(mPosition, mData)
        }
    }

    fun bindData(position: Int, data: GiftInfoEntity) {
        // The stored position is the one at bind time, and it is what the click callback receives.
        this.mPosition = position
        this.mData = data

        mBinding.ivGift.loadSquareImage(data.goodsIconUrl, 0)
        mBinding.tvNumber.text = data.goodsCount
    }
}
