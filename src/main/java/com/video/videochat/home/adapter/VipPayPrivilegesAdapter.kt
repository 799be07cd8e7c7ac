/*
 * Supplies VIP privilege cards to a banner view. getLayoutId names the card layout,
 * createViewHolder wraps the inflated view's binding in a PrivilegesViewHolder, and bindData
 * copies an entry's icon, title and description into it. getVipWelfareList builds the entries from
 * string and mipmap resources through mContext. It adds extra cards when VipHelper.isForceVip()
 * returns true.
 */
package com.video.videochat.home.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.video.videochat.R
import com.video.videochat.databinding.ItemVipDialogPrivilegesLayoutBinding
import com.video.videochat.home.data.VipWelfareBean
import com.video.videochat.util.VipHelper
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

class VipPayPrivilegesAdapter(var mContext: Context) :
	BaseBannerAdapter<VipWelfareBean>() {
	override fun createViewHolder(
		parent: ViewGroup,
		itemView: View,
		viewType: Int
	): BaseViewHolder<VipWelfareBean> {
		// itemView arrives already inflated, so its binding is attached with bind instead of
		// inflating a second view.
		return PrivilegesViewHolder(
			parent.context,
			ItemVipDialogPrivilegesLayoutBinding.bind(itemView)
		)
	}

	override fun getLayoutId(viewType: Int): Int {
		return R.layout.item_vip_dialog_privileges_layout
	}

	override fun bindData(
		holder: BaseViewHolder<VipWelfareBean>?,
		data: VipWelfareBean,
		position: Int,
		pageSize: Int
	) {
		// Holders of any other type are left untouched.
		if (holder is PrivilegesViewHolder) {
			val viewBinding = holder.viewBinding
			// iconUrl carries a drawable resource id, not a web address, so it goes to
			// setImageResource.
			viewBinding.ivPrivilegeIcon.setImageResource(data.iconUrl)
			viewBinding.tvPrivilegeTitle.setText(data.iconText)
			viewBinding.tvPrivilegeDesc.setText(data.iconTextDesc)
		}
	}
    //VIP福利列表
	fun getVipWelfareList(): MutableList<VipWelfareBean> {
		// A new list is built on every call. With isForceVip() false it holds six entries: free
		// video call, free message, unlock countries, unlimited matching, switch camera, then the
		// combined badge and avatar frame card. With it true, it holds twelve entries.
		val list = mutableListOf<VipWelfareBean>()
		val freeVideoCallTitle = mContext.resources.getString(R.string.text_free_video_call)
		val freeVideoCallDesc = mContext.resources.getString(R.string.text_desc_free_video_call)
		VipWelfareBean(R.mipmap.ic_free_video, freeVideoCallTitle, freeVideoCallDesc).let {
			list.add(it)
		}
		val freeMessageTitle = mContext.resources.getString(R.string.text_free_message)
		val freeMessageDesc = mContext.resources.getString(R.string.text_desc_free_msg)
		VipWelfareBean(R.mipmap.ic_free_message, freeMessageTitle, freeMessageDesc).let {
			list.add(it)
		}
		// First forced-only group: coin gift pack, unlimited matching and unlock video call go
		// right after the free message entry.
		if (VipHelper.isForceVip()){
			val coinGiftPackTitle = mContext.resources.getString(R.string.text_coin_gift_pack)
			val coinGiftPackDesc = mContext.resources.getString(R.string.text_desc_free_coin_gift_pack)
			VipWelfareBean(
				R.mipmap.icon_coin_gift_pack,
				coinGiftPackTitle,
				coinGiftPackDesc
			).let {
				list.add(it)
			}
			val unlimitedMatchingTitle = mContext.resources.getString(R.string.text_unlimited_matching)
			val unlimitedMatchingDesc = mContext.resources.getString(R.string.text_desc_unlimited_matching)
			VipWelfareBean(
				R.mipmap.icon_unlimited_matching,
				unlimitedMatchingTitle,
				unlimitedMatchingDesc
			).let {
				list.add(it)
			}
			val unlockVideoCallTitle = mContext.resources.getString(R.string.text_unlock_video_call)
			val unlockVideoCallDesc = mContext.resources.getString(R.string.text_desc_unlock_video_call)
			VipWelfareBean(
				R.mipmap.icon_unlock_video_call,
				unlockVideoCallTitle,
				unlockVideoCallDesc
			).let {
				list.add(it)
			}
		}
		// Unlock countries and the unlimited matching entry that follows it are added in both
		// modes.
		val unlockCountriesTitle = mContext.resources.getString(R.string.text_unlock_countries)
		val unlockCountriesDesc = mContext.resources.getString(R.string.text_desc_unlock_countries)
		VipWelfareBean(
			R.mipmap.ic_free_change_country,
			unlockCountriesTitle,
			unlockCountriesDesc
		).let {
			list.add(it)
		}
		val unlimitedMatchingTitle = mContext.resources.getString(R.string.text_unlimited_matching)
		val unlimitedMatchingDesc = mContext.resources.getString(R.string.text_desc_unlimited_matching)
		VipWelfareBean(
			R.mipmap.icon_unlimited_matching,
			unlimitedMatchingTitle,
			unlimitedMatchingDesc
		).let {
			list.add(it)
		}
		// Sign-in reward and unlock album go between unlimited matching and switch camera, and
		// only in forced mode.
		if (VipHelper.isForceVip()){
			val signInRewardTitle = mContext.resources.getString(R.string.text_sign_in_reward)
			val signInRewardDesc = mContext.resources.getString(R.string.text_desc_sign_in_reward)
			VipWelfareBean(
				R.mipmap.icon_sign_in_rewards,
				signInRewardTitle,
				signInRewardDesc
			).let {
				list.add(it)
			}
			val unlockAlbumTitle = mContext.resources.getString(R.string.text_unlock_album)
			val unlockAlbumDesc = mContext.resources.getString(R.string.text_desc_unlock_album)
			VipWelfareBean(
				R.mipmap.icon_unlock_album,
				unlockAlbumTitle,
				unlockAlbumDesc
			).let {
				list.add(it)
			}
		}

		val switchCameraTitle = mContext.resources.getString(R.string.text_switch_camera)
		val switchCameraDesc = mContext.resources.getString(R.string.text_desc_camera_switch)
		VipWelfareBean(R.mipmap.ic_free_camera, switchCameraTitle, switchCameraDesc).let {
			list.add(it)
		}
		// The last slot differs by mode. Forced mode gets two separate cards, avatar frame and
		// exclusive badge, each with its own text. The other mode gets one card that joins badge
		// and frame under the crown icon.
		if (VipHelper.isForceVip()){
			val avatarFrameTitle = mContext.resources.getString(R.string.text_avatar_frame)
			val everyoneVipDazzlingIdentity = mContext.resources.getString(R.string.text_everyone_vip_dazzling_identity)
			VipWelfareBean(R.mipmap.ic_vip_frame_crown, avatarFrameTitle, everyoneVipDazzlingIdentity).let {
				list.add(it)
			}
			val exclusiveVipBadgeTitle = mContext.resources.getString(R.string.text_exclusive_vip_badge)
			val symbolPrestigeDesc = mContext.resources.getString(R.string.text_symbol_prestige)
			VipWelfareBean(R.mipmap.ic_free_label, exclusiveVipBadgeTitle, symbolPrestigeDesc).let {
				list.add(it)
			}
		}else{
			// Single combined card that reuses ic_vip_frame_crown, the icon of the forced-mode
			// avatar frame card.
			val vipBadgeAvatarFrameTitle = mContext.resources.getString(R.string.text_vip_badge_avatar_frame)
			val vipDazzlingIdentityDesc = mContext.resources.getString(R.string.text_vip_dazzling_identity)
			VipWelfareBean(R.mipmap.ic_vip_frame_crown, vipBadgeAvatarFrameTitle, vipDazzlingIdentityDesc).let {
				list.add(it)
			}
		}
		return list
	}
}
