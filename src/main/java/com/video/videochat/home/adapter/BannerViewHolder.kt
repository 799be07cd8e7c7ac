package com.video.videochat.home.adapter

import com.video.videochat.databinding.ItemBannerListLayoutBinding
import com.video.videochat.home.data.BannerInfo
import com.zhpan.bannerview.BaseViewHolder

/**
 * 轮播图 holder
 */
class BannerViewHolder(var mBinding: ItemBannerListLayoutBinding) :
    BaseViewHolder<BannerInfo>(mBinding.root) {

}
