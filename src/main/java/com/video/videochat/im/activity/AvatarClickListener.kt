/*
 * Handles taps on avatars in chat rows, chosen by the row's view type. Rows in the user's own
 * layouts open the personal detail screen with the profile stored in UserConfig. Rows in the
 * anchor layouts open it for mAnchorId, with the avatar and nickname from mUserInfoBean.
 */
package com.video.videochat.im.activity

import com.drake.brv.BindingAdapter
import com.video.videochat.R
import com.video.videochat.constants.AppConstant
import com.video.videochat.constants.UserConfig
import com.video.videochat.home.activity.PersonalInfoDetailActivity
import com.video.videochat.home.data.AnchorEntity
import kotlin.jvm.functions.Function2

internal class AvatarClickListener(private val activity: ChatMessageActivity) :
    Function2<BindingAdapter.BindingViewHolder, Int, Unit> {
    override fun invoke(p1: BindingAdapter.BindingViewHolder, p2: Int) {
        // Any view type not listed here falls through, and the tap does nothing.
        when (p1.itemViewType) {
            //头像点击
            R.layout.item_message_user_text, R.layout.item_message_user_image, R.layout.item_message_user_audio, R.layout.item_message_user_video -> PersonalInfoDetailActivity.startActivity(
                activity.mActivity, AnchorEntity().apply {
                    // The own profile is read from UserConfig at tap time, and a null sex becomes
                    // 0.
                    userId = UserConfig.getUserId()
                    avatarUrl = UserConfig.getAvatarUrl()
                    nickname = UserConfig.getNickname()
                    sex = UserConfig.getSex() ?: 0
                })

            R.layout.item_message_anchor_text, R.layout.item_message_anchor_image, R.layout.item_message_anchor_audio, R.layout.item_message_anchor_video -> {
                // When mAnchorId equals AppConstant.SERVICE_ID the tap is ignored, so no profile
                // page opens for that conversation.
                if (activity.mAnchorId != AppConstant.SERVICE_ID) { //非系统消息
                    PersonalInfoDetailActivity.startActivity(
                        activity.mActivity, AnchorEntity().apply {
                            userId = activity.mAnchorId
                            avatarUrl = activity.mUserInfoBean?.avatarUrl
                            nickname = activity.mUserInfoBean?.nickname
                            sex = UserConfig.getSex() ?: 0
                        })
                }
            }
        }
    }
}
