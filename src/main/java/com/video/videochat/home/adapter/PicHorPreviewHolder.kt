/*
 * Binds one picture row and gates it on VIP status. When VipHelper.canVipPrivileges() is true, the
 * plain image loads and the cover and tag are hidden; otherwise a blurred image shows under the
 * visible cover and tag. A click checks the same status again at click time and calls either the
 * picture callback or vipClick.
 */
package com.video.videochat.home.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.video.videochat.databinding.ItemPicHorPreviewLayoutBinding
import com.video.videochat.ext.getBitmapAndBlur
import com.video.videochat.ext.loadImage
import com.video.videochat.home.data.UserPicModel
import com.video.videochat.util.VipHelper

/**
 * 横向图片预览holder
 */
class PicHorPreviewHolder(
    private val mBinding: ItemPicHorPreviewLayoutBinding,
    var callback: ((Int, UserPicModel) -> Unit)?,
    private val vipClick: (() -> Unit)?
) : RecyclerView.ViewHolder(mBinding.root) {

    /**
     * Position and model are kept from the latest bindData, so the single listener set in init
     * reports the row currently shown.
     */
    private var mPosition: Int = 0
    private lateinit var mData: UserPicModel

    init {
        // The listener is set once per holder rather than on each bind, because the holder is
        // recycled across rows.
        itemView.setOnClickListener {
            if (VipHelper.canVipPrivileges()) {
                callback?.invoke(mPosition, mData)
            } else {
                vipClick?.invoke()
            }
        }
    }

    fun bindData(position: Int, data: UserPicModel) {
        mPosition = position
        mData = data
        if (VipHelper.canVipPrivileges()) {
            mBinding.ivPreviewCover.visibility = View.GONE
            mBinding.ivTag.visibility = View.GONE
            mBinding.ivPreview.loadImage(data.url)
        } else {
            mBinding.ivPreviewCover.visibility = View.VISIBLE
            mBinding.ivTag.visibility = View.VISIBLE
            mBinding.ivPreview.getBitmapAndBlur(data.url)
        }
    }
}
