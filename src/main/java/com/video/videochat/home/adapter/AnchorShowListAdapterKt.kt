/*
 * Sets up a BRV BindingAdapter for a mixed home list, where every row is backed by an
 * AnchorListWrapper and can be an anchor card, a gallery carousel, a banner, a freeze countdown or
 * a text/empty divider. addType picks a layout from the wrapper's itemType. onCreate does setup
 * that depends only on the view holder: carousel size and style, the looping animation, and
 * force-VIP restyling. onBind fills each position from the wrapper. All taps go to the optional
 * listener, so when the listener is null they do nothing.
 */
package com.video.videochat.home.adapter

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.drake.brv.BindingAdapter
import com.video.videochat.R
import com.video.videochat.constants.IntegerType
import com.video.videochat.constants.UserConfig
import com.video.videochat.databinding.ItemAnchorFreezeCountdownLayoutBinding
import com.video.videochat.databinding.ItemAnchorGalleryLayoutBinding
import com.video.videochat.databinding.ItemAnchorShowListLayoutBinding
import com.video.videochat.databinding.ItemBannerLayoutBinding
import com.video.videochat.ext.bindViewData
import com.video.videochat.ext.loadImage
import com.video.videochat.home.data.AnchorListWrapper
import com.video.videochat.home.listener.OnAnchorItemClickListener
import com.video.videochat.model.CountryHelper
import com.video.videochat.util.VipHelper
import com.zhpan.bannerview.utils.BannerUtils

/**
 * mUserId's default is read once, when this extension is called, so the current user's id stays
 * fixed for as long as the adapter exists.
 */
fun BindingAdapter.anchorList(
    mListener: OnAnchorItemClickListener? = null,
    mUserId: String = UserConfig.getUserId()
) {

    // Maps the wrapper's item type to the layout used for the row
    addType<AnchorListWrapper> {
        // Only itemType values 2 to 7 get special layouts. Any other value falls through to the
        // anchor card layout, for example 0, 1 or a negative number.
        when (itemType) {
            2 -> R.layout.item_anchor_gallery_layout
            3 -> R.layout.item_banner_layout
            5 -> R.layout.item_anchor_show_empty_layout
            4 -> R.layout.item_anchor_empty_split_text_layout
            6 -> R.layout.item_anchor_freeze_countdown_layout
            7 -> R.layout.item_anchor_split_text_layout
            else -> R.layout.item_anchor_show_list_layout
        }
    }
    // onCreate runs once per created view holder, not once per bind. Styling chosen here from
    // VipHelper.isForceVip() stays on the holder for every later row it is recycled into.
    onCreate {
        when (itemViewType) {
            R.layout.item_anchor_show_list_layout -> {
                val bindView = getBinding<ItemAnchorShowListLayoutBinding>()
                if (VipHelper.isForceVip()) {
                    bindView.anchorItemView.ivVideoCall.setImageResource(R.mipmap.icon_video_call_pro_btn)
                }
            }

            R.layout.item_anchor_gallery_layout -> {
                val bindView = getBinding<ItemAnchorGalleryLayoutBinding>()
                val context = itemView.context
                bindView.bannerView.let { banner ->
                    val layoutParams = banner.layoutParams as ConstraintLayout.LayoutParams
                    // The carousel height is a fixed fraction of the screen width. On a 1080 px
                    // wide screen it is (1080 * 0.752).toInt() = 812 px.
                    layoutParams.height = (ScreenUtils.getScreenWidth() * 0.752F).toInt()
                    banner.layoutParams = layoutParams
                }
                // The carousel adapter and the listener binding are made once per holder. onBind
                // only passes new page data through create().
                val bannerAdapter = AnchorGalleryItemAdapter()
                bannerAdapter.bindListener(mListener)
                bindView.bannerView.let { banner ->
                    banner.setIndicatorSliderGap(BannerUtils.dp2px(6f))
                    banner.setAdapter(bannerAdapter)
                    banner.setRoundCorner(SizeUtils.dp2px(16F))
                    banner.setIndicatorSlideMode(4)
                        .setIndicatorView(bindView.indicatorView)
                    banner.setIndicatorSliderColor(
                        context.resources.getColor(R.color.color_1f000000),
                        context.resources.getColor(R.color.DB000000)
                    )
                    banner.setIndicatorSliderRadius(SizeUtils.dp2px(3f))
                    banner.setPageMargin(SizeUtils.dp2px(16F))
                    banner.setScrollDuration(800)
                    banner.setRevealWidth(SizeUtils.dp2px(80F), SizeUtils.dp2px(80F))
                    banner.setPageStyle(8, 0.82F)
                }
            }

            R.layout.item_anchor_freeze_countdown_layout -> {
                val bindView = getBinding<ItemAnchorFreezeCountdownLayoutBinding>()
                val context = itemView.context
                bindView.pagHeart.let {
                    it.visibility = View.VISIBLE
                    it.setPath("assets://video_matching_freeze_loading.pag")
                    // With a repeat count of Integer.MAX_VALUE the animation loops continuously
                    // from the moment the holder is created, and nothing in this adapter stops it.
                    it.setRepeatCount(Integer.MAX_VALUE)
                    it.play()
                }
                // The listener receives the countdown binding as soon as the row is created, so it
                // can keep references to these views and update them outside of onBind.
                mListener?.onFreezeCreate(bindView)
                // These force-VIP colors are set only when the holder is created and are never
                // reset in onBind.
                if (VipHelper.isForceVip()) {
                    bindView.itemRoot.setBackgroundResource(R.mipmap.icon_video_match_freeze_pro_bg)
                    bindView.camTitle.setTextColor(context.resources.getColor(R.color.color_6B3720))
                    bindView.tvFreezeHour.setTextColor(context.resources.getColor(R.color.color_6B3720))
                    bindView.tvFreezeHour.setBackgroundColor(context.resources.getColor(R.color.color_80EEBAA2))
                    bindView.tvFreezeMin.setTextColor(context.resources.getColor(R.color.color_6B3720))
                    bindView.tvFreezeMin.setBackgroundColor(context.resources.getColor(R.color.color_80EEBAA2))
                    bindView.tvFreezeSecond.setTextColor(context.resources.getColor(R.color.color_6B3720))
                    bindView.tvFreezeSecond.setBackgroundColor(context.resources.getColor(R.color.color_80EEBAA2))
                    bindView.ivHourSpilt.setImageResource(R.mipmap.icon_video_matching_freeze_countdown_spilt_pro)
                }
            }
        }
    }
    onBind {
        when (itemViewType) {
            R.layout.item_anchor_show_list_layout -> {
                val bindView = getBinding<ItemAnchorShowListLayoutBinding>()
                val anchorEntity = getModel<AnchorListWrapper>().anchorEntity
                val anchorItemView = bindView.anchorItemView
                // When anchorEntity is null, none of the card views are updated. The click
                // handlers below are still set and pass null to the listener.
                anchorEntity?.let { entity ->
                    entity.avatarUrl?.let { avatarUrl ->
                        anchorItemView.ivAnchorImg.loadImage(avatarUrl)
                    }
                    anchorItemView.tvName.text = entity.nickname
                    var countryCode = entity.countryCode
                    // Only a null code hides the flag. An empty string still shows the flag view
                    // and is passed to the lookups.
                    if (countryCode == null) {
                        anchorItemView.flagView.visibility = View.GONE
                    } else {
                        anchorItemView.flagView.visibility = View.VISIBLE
                        val name = CountryHelper.getCountryNameByCode(countryCode)
                        anchorItemView.tvCountryName.text = name
                        anchorItemView.flagView.loadFlag(countryCode)
                    }
                    anchorItemView.onlineStateView.setUserState(entity.onlineState)
                    anchorItemView.callUnitPrice.bindViewData(UserConfig.showPrice == 0) {
                        // The stored price is divided by 100 before it is shown as the unit price.
                        val callPrice = (entity.price / 100).toString()
                        anchorItemView.tvUnitPrice.text = callPrice
                    }
                    anchorItemView.vipLevelView.bindData(entity.level)
                    // The weekly-star badge shows only on other users' cards that have a non-empty
                    // weekStar. Every branch sets visibility, so a recycled card never keeps a
                    // badge from an earlier row.
                    if (entity.userId != mUserId) {
                        if (!entity.weekStar.isNullOrEmpty()) {
                            anchorItemView.ivStartOrVipLogo.visibility = View.VISIBLE
                            anchorItemView.ivStartOrVipLogo.setImageResource(R.mipmap.icon_anchor_weekly_star_small)
                            anchorItemView.ivStartOrVipLogo.setBackgroundResource(R.drawable.shape_6_ac70f8)
                        } else {
                            anchorItemView.ivStartOrVipLogo.visibility = View.GONE
                        }
                    } else {
                        anchorItemView.ivStartOrVipLogo.visibility = View.GONE
                    }
                }
                // The second argument tells the listener what was tapped: 2 for the whole card, 1
                // for the video-call button.
                itemView.setOnClickListener {
                    mListener?.onItemClick(anchorEntity, 2)
                }
                bindView.anchorItemView.ivVideoCall.setOnClickListener {
                    mListener?.onItemClick(anchorEntity, 1)
                }
            }

            R.layout.item_anchor_gallery_layout -> {
                val bindView = getBinding<ItemAnchorGalleryLayoutBinding>()
                val model: AnchorListWrapper = getModel()
                // A null galleryList skips create(), so the carousel keeps whatever pages it
                // showed before.
                model.galleryList?.let {
                    bindView.bannerView.create(it)
                }
            }

            R.layout.item_anchor_freeze_countdown_layout -> {
                val bindView = getBinding<ItemAnchorFreezeCountdownLayoutBinding>()
                val freezeTimeBean = getModel<AnchorListWrapper>().freezeTimeBean
                // The unfreeze price is set on every bind from UserConfig. If freezeTimeBean is
                // null, the hour, minute and second fields keep their previous text.
                bindView.tvTimes.text = UserConfig.unfreezePrice
                freezeTimeBean?.let { bean ->
                    bindView.tvFreezeHour.text = bean.blockHour
                    bindView.tvFreezeMin.text = bean.blockMin
                    bindView.tvFreezeSecond.text = bean.blockSecond
                }
            }

            R.layout.item_banner_layout -> {
                val bindView = getBinding<ItemBannerLayoutBinding>()
                val model: AnchorListWrapper = getModel()
                // The banner row takes nothing from its wrapper. Its type is always
                // IntegerType.Two.
                bindView.bannerView.setType(IntegerType.Two.index)
            }
        }
    }
    // This handler is registered for the whole adapter, so it fires for any row whose layout
    // contains this id. It passes that row's anchorEntity, which may be null, along with 0.
    onClick(R.id.get_times_by_coin_layout) {
        mListener?.onGetTimesByCoin(getModel<AnchorListWrapper>().anchorEntity, 0)
    }
    // Works the same way as the coin handler, but forwards to onGetVip for taps on the
    // unlimited_layout view.
    onClick(R.id.unlimited_layout) {
        mListener?.onGetVip(getModel<AnchorListWrapper>().anchorEntity, 0)
    }
}
