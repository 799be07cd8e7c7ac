/*
 * Handles taps on chat rows, choosing the action by the row's layout type. Voice rows toggle
 * playback. A tap on the clip that is playing stops it and drops the activity's countdown timer. A
 * tap on any other clip first clears every row's playing flag and restores each row's duration
 * text, then starts the sound and a fresh timer. Text rows open each web link found in them. Image
 * and video rows open a viewer, start a video call, or lead to a VIP page or a paid unlock,
 * depending on payment and VIP state.
 */
package com.video.videochat.im.activity

import com.drake.brv.BindingAdapter
import com.drake.brv.utils.bindingAdapter
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.video.videochat.R
import com.video.videochat.WebActivity
import com.video.videochat.constants.CoinRefer
import com.video.videochat.databinding.ItemMessageAnchorImageBinding
import com.video.videochat.databinding.ItemMessageUserImageBinding
import com.video.videochat.home.CoinVipGiftType
import com.video.videochat.home.activity.CoinVipGiftActivity
import com.video.videochat.im.bean.MsgItemBean
import com.video.videochat.im.dialog.UnlockPicOrVideosDialog
import com.video.videochat.util.VipHelper
import com.video.videochat.utils.TimeUtils
import com.video.videochat.view.im.MediaManager
import java.util.regex.Matcher
import java.util.regex.Pattern
import net.mikaelzero.mojito.ext.mojito

/**
 * The list calls this as a function with the tapped holder and its position. The only state it
 * changes is the activity's countDownTimer and the list's models.
 */
internal class ChatMessageItemClick(private val activity: ChatMessageActivity) :
    (BindingAdapter.BindingViewHolder, Int) -> Unit {

    override fun invoke(holder: BindingAdapter.BindingViewHolder, position: Int) {
        when (holder.itemViewType) {
            R.layout.item_message_user_audio -> {
                val item = holder.getModel<MsgItemBean>()
                // A second tap on the playing clip stops the sound and cancels the timer. onFinish
                // is then called directly so the timer's end step still runs. Finally the player
                // is released and the list is redrawn.
                if (item.isPlay){
                    item.isPlay = false
                    MediaManager.stop()
                    activity.countDownTimer?.cancel()
                    activity.countDownTimer?.onFinish()
                    activity.countDownTimer = null
                    MediaManager.release()
                    activity.mViewBind.rvList.bindingAdapter.notifyDataSetChanged()
                    return
                }
                // Reset pass so that at most one row shows as playing. If the models are not a
                // MutableList, the as? cast gives null and the loop is skipped. Any model that is
                // not a MsgItemBean throws a ClassCastException at the cast.
                val models = activity.mViewBind.rvList.bindingAdapter.models as? MutableList<Any?>
                models?.forEach {
                    it as MsgItemBean
                    it.isPlay = false
                    it.audioTime = TimeUtils.getDurationConversion(it.audioDuration)
                }
                if (!models.isNullOrEmpty()) {
                    (models[holder.modelPosition] as MsgItemBean).audioTime =
                        TimeUtils.getDurationConversion((models[holder.modelPosition] as MsgItemBean).audioDuration)
                }
                // The flag is set after the reset so this row alone is marked, and one redraw
                // shows it.
                item.isPlay = true
                activity.mViewBind.rvList.bindingAdapter.notifyDataSetChanged()
                MediaManager.playSound(item.audioUri, activity)
                activity.countDownTimer?.cancel()
                // The timer gets the clip length in milliseconds plus this row's position, so a
                // 7-second clip gives 7000. The old timer was cancelled just above before being
                // replaced.
                activity.countDownTimer = activity.textChange(item.audioDuration * 1000L, holder.modelPosition)
                activity.countDownTimer?.start()
            }
            // Same toggle as the user audio branch, for the anchor's voice rows.
            R.layout.item_message_anchor_audio -> {
                val item = holder.getModel<MsgItemBean>()
                if (item.isPlay){
                    item.isPlay = false
                    MediaManager.stop()
                    activity.countDownTimer?.cancel()
                    activity.countDownTimer?.onFinish()
                    activity.countDownTimer = null
                    MediaManager.release()
                    activity.mViewBind.rvList.bindingAdapter.notifyDataSetChanged()
                    return
                }
                val models = activity.mViewBind.rvList.bindingAdapter.models as? MutableList<Any?>
                models?.forEach {
                    it as MsgItemBean
                    it.isPlay = false
                    it.audioTime = TimeUtils.getDurationConversion(it.audioDuration)
                }
                if (!models.isNullOrEmpty()) {
                    (models[holder.modelPosition] as MsgItemBean).audioTime =
                        TimeUtils.getDurationConversion((models[holder.modelPosition] as MsgItemBean).audioDuration)
                }
                item.isPlay = true
                activity.mViewBind.rvList.bindingAdapter.notifyDataSetChanged()
                MediaManager.playSound(item.audioUri, activity)
                activity.countDownTimer?.cancel()
                activity.countDownTimer = activity.textChange(item.audioDuration * 1000L, holder.modelPosition)
                activity.countDownTimer?.start()
            }
            R.layout.item_message_anchor_text -> {
                // Matches a scheme of http or https, then "://", then the longest run of
                // non-whitespace characters, so a link ends at the first space.
                val pattern: Pattern = Pattern.compile("(http|https)://[\\S]+")
                val matcher: Matcher = pattern.matcher(holder.getModel<MsgItemBean>().content ?: "")
                // Every match starts its own WebActivity, so a message with two links opens two
                // pages. A null content is matched as empty text and opens none.
                while (matcher.find()) {
                    matcher.group(0)?.let { WebActivity.startActivity(activity.mContext, it) }//返回网络地址
                }
            }
            R.layout.item_message_user_image -> {
                // Shows the tapped picture in the mojito viewer. toString turns a null picUrl into
                // the text "null".
                holder.getBinding<ItemMessageUserImageBinding>().ivPic.mojito(holder.getModel<MsgItemBean>().picUrl.toString())
            }
            R.layout.item_message_anchor_video,R.layout.item_message_user_video -> {
                // Video rows from either side start a video call instead of playing anything.
                activity.videoCall()
            }
            R.layout.item_message_anchor_image -> {
                val item = holder.getModel<MsgItemBean>()
                // Content opens directly when the item is marked paid or the current user's
                // identity is 4. Otherwise it stays locked.
                if (item.mediaIdPay || activity.mUserInfoBean?.identity == 4) {
                    // Anchor image rows also carry videos, told apart by msgType equal to the NIM
                    // video enum's name.
                    if (item.msgType == MsgTypeEnum.video.name) {//视频
                        VideoPlayerActivity.startActivity(
                            activity,
                            item.videoUrl.toString()
                        )
                    } else {
                        holder.getBinding<ItemMessageAnchorImageBinding>().ivPic.mojito(item.picUrl.toString())
                    }
                } else {
                    // A locked item without VIP privileges opens the VIP purchase page tagged with
                    // the unlock-photo referrer. With VIP, a paid unlock is offered instead.
                    if (!VipHelper.canVipPrivileges()) {
                        CoinVipGiftActivity.startActivity(
                            activity.mActivity,
                            CoinVipGiftType.VIP,
                            null, null, null,
                            CoinRefer.JUMP_UN_LOCK_PHOTO)

                    } else {//需要购买
                        // The dialog gets an UnlockMediaAction bound to this item and shows its
                        // picture and price.
                        val dialog = UnlockPicOrVideosDialog(
                            activity.mActivity,
                            UnlockMediaAction(activity, item)
                        )
                        dialog.setData(item.picUrl, item.price)
                        dialog.show()
                    }
                }
            }
        }
    }
}
