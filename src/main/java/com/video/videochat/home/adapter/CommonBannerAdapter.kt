/*
 * Shows one banner image per page. createViewHolder wraps the item view in a BannerViewHolder, and
 * bindData loads the item's picUrl into it.
 */
package com.video.videochat.home.adapter

import android.view.View
import android.view.ViewGroup
import com.video.videochat.R
import com.video.videochat.databinding.ItemBannerListLayoutBinding
import com.video.videochat.ext.loadImage
import com.video.videochat.home.data.BannerInfo
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

class CommonBannerAdapter : BaseBannerAdapter<BannerInfo>() {
    /**
     * The safe cast skips any holder that is null or not a BannerViewHolder. A null item or null
     * picUrl leaves the image unchanged.
     */
    override fun bindData(
        holder: BaseViewHolder<BannerInfo>?, data: BannerInfo?, position: Int, size: Int
    ) {
        (holder as? BannerViewHolder)?.let {
            data?.picUrl?.let { picUrl ->
                it.mBinding.imgBanner.loadImage(picUrl)
            }
        }
    }

    override fun createViewHolder(
        parent: ViewGroup, itemView: View, viewType: Int
    ): BaseViewHolder<BannerInfo> {
        // The binding assumes itemView was inflated from the item_banner_list_layout returned by
        // getLayoutId.
        val binding = ItemBannerListLayoutBinding.bind(itemView)
        return BannerViewHolder(binding)
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_banner_list_layout
    }
}
