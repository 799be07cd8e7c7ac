/*
 * Extends a BRV BindingAdapter to show recommended anchors in two layouts, chosen for each
 * AnchorListWrapper by its itemType: 1 picks a card layout, and any other value picks a ranked
 * list row. onBind reads the wrapper's anchorEntity and fills the avatar, score text, follow
 * state, online state and country flag, while a row with no anchorEntity only hides the flag.
 * Clicks on the item and on the follow button go to the optional listener.
 */
package com.video.videochat.home.adapter

import android.view.View
import androidx.core.content.ContextCompat
import com.drake.brv.BindingAdapter
import com.video.videochat.R
import com.video.videochat.databinding.ItemRecommendFollowLayoutBinding
import com.video.videochat.databinding.ItemRecommendFollowListLayoutBinding
import com.video.videochat.ext.loadCircleImage
import com.video.videochat.home.data.AnchorListWrapper
import com.video.videochat.home.listener.OnRecommendItemClickListener
import com.video.videochat.model.CountryHelper

fun BindingAdapter.followList(mListener: OnRecommendItemClickListener? = null) {
    // The block returns a layout resource id, and that id is what itemViewType holds in onBind, so
    // the when branches must match these two ids.
    addType<AnchorListWrapper> {
        // 如果 itemType 为 1 则使用 item_recommend_follow_layout，否则使用 item_recommend_follow_list_layout
        if (itemType == 1) R.layout.item_recommend_follow_layout else R.layout.item_recommend_follow_list_layout
    }

    onBind {
        // 根据 viewType 来确定使用哪个布局
        when (itemViewType) {
            R.layout.item_recommend_follow_layout -> {
                // 绑定第一个布局的数据
                val binding = getBinding<ItemRecommendFollowLayoutBinding>()
                val model = getModel<AnchorListWrapper>().anchorEntity
                // The flag is hidden when either the anchor or its countryCode is null. The
                // country name text is written only when a code exists.
                model?.let {
                    val countryCode = model.countryCode
                    if (countryCode != null) {
                        binding.flagView.visibility = View.VISIBLE
                        val name = CountryHelper.getCountryNameByCode(countryCode)
                        binding.tvCountryName.text = name
                        binding.flagView.loadFlag(countryCode)
                    } else {
                        binding.flagView.visibility = View.GONE
                    }
                } ?: run {
                    binding.flagView.visibility = View.GONE
                }
                model?.let {
                    binding.ivHeadAvatar.loadCircleImage(model.avatarUrl)
                    binding.tvStarCount.text = model.value
                    binding.tvAnchorName.text = model.nickname
                    // Only isFocusOn equal to 1 counts as followed; any other value shows the
                    // follow text in the unselected state.
                    binding.tvFollow.isSelected = model.isFocusOn == 1
                    binding.tvFollow.setText(if (model.isFocusOn == 1) R.string.text_followed else R.string.text_follow)
                    binding.onlineStateView.setUserState(model.onlineState)
                }
            }

            R.layout.item_recommend_follow_list_layout -> {
                // 绑定第二个布局的数据
                val binding = getBinding<ItemRecommendFollowListLayoutBinding>()
                val model = getModel<AnchorListWrapper>().anchorEntity
                model?.let {
                    val countryCode = model.countryCode
                    if (countryCode != null) {
                        binding.flagView.visibility = View.VISIBLE
                        binding.flagView.loadFlag(countryCode)
                    } else {
                        binding.flagView.visibility = View.GONE
                    }
                } ?: run {
                    binding.flagView.visibility = View.GONE
                }
                model?.let {
                    binding.ivHeadAvatar.loadCircleImage(model.avatarUrl)
                    binding.tvStarCount.text = model.value
                    // adapterPosition is zero-based, so the first row shows 1.
                    binding.tvRankingIndex.text = (adapterPosition + 1).toString()
                    binding.tvFollow.isSelected = model.isFocusOn == 1
                    binding.tvFollow.setText(if (model.isFocusOn == 1) R.string.text_followed else R.string.text_follow)
                    // In this layout, tvCountryName carries the anchor's nickname rather than a
                    // country name.
                    binding.tvCountryName.text = model.nickname
                    binding.onlineStateView.setUserState(model.onlineState)
                    // Position 1 (rank 2) and position 2 (rank 3) get badge images. Position 0 and
                    // all later rows get a transparent background; for example, position 5 shows
                    // plain text 6.
                    binding.tvRankingIndex.setBackgroundResource(
                        when (adapterPosition) {
                            1 -> R.mipmap.icon_follow_list_2
                            2 -> R.mipmap.icon_follow_list_3
                            else -> R.color.transparent
                        }
                    )
                    // White text goes on the two badge rows, and the DB000000 color on every other
                    // row.
                    binding.tvRankingIndex.setTextColor(
                        when (adapterPosition) {
                            1 -> ContextCompat.getColor(
                                context,
                                R.color.white
                            )

                            2 -> ContextCompat.getColor(
                                context,
                                R.color.white
                            )

                            else -> ContextCompat.getColor(
                                context,
                                R.color.DB000000
                            )
                        }
                    )
                }
            }
        }
    }

    // The item click always passes 0 as the second argument, while the follow click below passes
    // the row's adapterPosition.
    onClick(R.id.item_view) {
        // 当item被点击时执行的代码
        mListener?.onItemClick((getModel<AnchorListWrapper>().anchorEntity), 0)
    }
    onClick(R.id.tv_follow) {
        // 当关注按钮被点击时执行的代码
        mListener?.onFollowClick(getModel<AnchorListWrapper>().anchorEntity, adapterPosition)
    }
}
