/*
 * Fills each gallery page of a banner view with one AnchorEntity: avatar, name, country flag,
 * online state, price, level and a weekly-star badge. The banner library calls getLayoutId and
 * createViewHolder to build a ViewBindingViewHolder, then bindData to fill it for a position.
 * Clicks are forwarded to the listener set through bindListener. The listener is read at click
 * time, so it can be set after pages are bound.
 */
package com.video.videochat.home.adapter

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.SizeUtils
import com.video.videochat.R
import com.video.videochat.constants.UserConfig
import com.video.videochat.databinding.ItemAnchorGalleryItemLayoutBinding
import com.video.videochat.ext.bindViewData
import com.video.videochat.ext.loadImage
import com.video.videochat.home.data.AnchorEntity
import com.video.videochat.home.listener.OnAnchorItemClickListener
import com.video.videochat.model.CountryHelper
import com.video.videochat.util.VipHelper
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

/**
 * mUserId is read from UserConfig when the adapter is built unless passed in, and is compared with
 * each item's userId to hide the badge on that user's own card.
 */
class AnchorGalleryItemAdapter(private var mUserId: String? = UserConfig.getUserId()) :
    BaseBannerAdapter<AnchorEntity>() {

    private var mListener: OnAnchorItemClickListener? = null

    override fun createViewHolder(
        parent: ViewGroup, itemView: View, viewType: Int
    ): BaseViewHolder<AnchorEntity> {
        val binding = ItemAnchorGalleryItemLayoutBinding.bind(itemView)
        return ViewBindingViewHolder(binding)
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_anchor_gallery_item_layout
    }

    fun bindListener(listener: OnAnchorItemClickListener?) {
        mListener = listener
    }

    /**
     * The holder must be the ViewBindingViewHolder built by createViewHolder, since the unchecked
     * cast throws on any other type or on null; the cast also lets holder.viewBinding be used
     * below.
     */
    override fun bindData(
        holder: BaseViewHolder<AnchorEntity>?,
        data: AnchorEntity?,
        position: Int,
        pageSize: Int
    ) {
        (holder as ViewBindingViewHolder)

        // A null item leaves the page showing whatever it was last bound with.
        if (data == null) return

        val anchorItemView = holder.viewBinding.anchorItemView
        data.avatarUrl?.let {
            anchorItemView.ivAnchorImg.loadImage(it)
        }
        anchorItemView.tvName.text = data.nickname

        // TextUtils.isEmpty covers both null and "", so either one hides the flag and country
        // name.
        if (TextUtils.isEmpty(data.countryCode)) {
            anchorItemView.flagView.visibility = View.GONE
        } else {
            anchorItemView.flagView.visibility = View.VISIBLE
            val countryName = CountryHelper.getCountryNameByCode(data.countryCode)
            anchorItemView.tvCountryName.text = countryName
            anchorItemView.flagView.loadFlag(data.countryCode)
        }

        // 在线状态
        anchorItemView.onlineStateView.setUserState(data.onlineState)

        // 报价
        anchorItemView.callUnitPrice.bindViewData(UserConfig.getShowPrice() == 0) {
            anchorItemView.tvUnitPrice.text = "${data.price / 100}"
        }

        anchorItemView.vipLevelView.bindData(data.level)

        // 会员拦截
        if (VipHelper.isForceVip()) {
            anchorItemView.ivVideoCall.setImageResource(R.mipmap.icon_video_call_pro_btn)
            val paddingSize = SizeUtils.dp2px(3F)
            holder.viewBinding.rootLayout.setPadding(
                paddingSize, paddingSize, paddingSize,
                paddingSize
            )
            holder.viewBinding.rootLayout.setBackgroundResource(R.mipmap.icon_anchor_list_pro_fram)
        }

        // 周榜主播
        if (data.userId != mUserId && (data.weekStar != null && data.weekStar.isNotEmpty())) {
            anchorItemView.ivStartOrVipLogo.visibility = View.VISIBLE
            anchorItemView.ivStartOrVipLogo.setImageResource(R.mipmap.icon_anchor_weekly_star_small)
            anchorItemView.ivStartOrVipLogo.setBackgroundResource(R.drawable.shape_6_ac70f8)
        } else {
            anchorItemView.ivStartOrVipLogo.visibility = View.GONE
        }

        // Code 1 reports a tap on the video-call button and code 2 a tap anywhere else on the
        // item.
        anchorItemView.ivVideoCall.setOnClickListener {
            mListener?.onItemClick(data, 1)
        }

        holder.itemView.setOnClickListener {
            mListener?.onItemClick(data, 2)
        }
    }
}
