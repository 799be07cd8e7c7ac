/*
 * Resends a chat row when its send action fires, picking the message kind from the row's layout.
 * Voice, image and text rows go back through SendMessageUtils.validMsgSend marked as resends, each
 * with a pay action holding that row's data. Gift rows instead rebuild the gift from the message's
 * remote extension and send it through the view model. For text, the old message is also deleted
 * from NIM history and its row removed from the list.
 */
package com.video.videochat.im.activity

import com.drake.brv.BindingAdapter
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.mutable
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.video.videochat.R
import com.video.videochat.im.bean.GiftListItemModel
import com.video.videochat.im.bean.MsgItemBean
import com.video.videochat.im.utils.SendMessageUtils

/**
 * Invoked as a function with the holder and position, like the click handler.
 */
internal class ChatMessageItemSend(private val activity: ChatMessageActivity) :
    (BindingAdapter.BindingViewHolder, Int) -> Unit {

    override fun invoke(holder: BindingAdapter.BindingViewHolder, position: Int) {
        when (holder.itemViewType) {
            R.layout.item_message_user_audio -> {
                val item = holder.getModel<MsgItemBean>()
                // The resend reuses the stored audio uri and duration, and PayAudioAction carries
                // those same values for payForChat.
                SendMessageUtils(activity.mContext).validMsgSend(
                    MsgTypeEnum.audio.value,
                    activity.mAnchorId,
                    url = item.audioUri,
                    audioTime = item.audioDuration,
                    resend = true,
                    block = PayAudioAction(activity, item)
                )
            }
            R.layout.item_message_user_image -> {
                val item = holder.getModel<MsgItemBean>()
                // Content is null and picOriginalUrl is sent as the picture. The pay action
                // receives the holder itself.
                SendMessageUtils(activity.mContext).validMsgSend(
                    MsgTypeEnum.image.value,
                    activity.mAnchorId,
                    null,
                    item.picOriginalUrl,
                    resend = true,
                    block = PayImageAction(activity, holder)
                )
            }
            R.layout.item_message_gift_text -> {
                val item = holder.getModel<MsgItemBean>()

                // A message with no remote extension is not resent.
                val attachment: Map<String, Any>? = item.imMessage?.remoteExtension
                if (attachment != null) {
                    // getValue throws NoSuchElementException if the id, name or icon key is
                    // missing; a gift may come without an effect.
                    val giftId = attachment.getValue("giftId").toString()
                    val giftName = attachment.getValue("giftName").toString()
                    val giftUrl = attachment.getValue("giftUrl").toString()
                    val effectUrl = attachment["effectUrl"]?.toString()

                    val giftInfo = GiftListItemModel(
                        id = giftId, iconUrl = giftUrl, name = giftName,
                        effectUrl = effectUrl,
                    )
                    // giftInfo.id is the giftId string read above.
                    activity.mViewModel.sendGift(activity.mAnchorId, giftInfo.id, giftInfo)
                }
            }
            R.layout.item_message_user_text -> {
                val item = holder.getModel<MsgItemBean>()
                SendMessageUtils(activity.mContext).validMsgSend(
                    MsgTypeEnum.text.value,
                    activity.mAnchorId,
                    content = item.content,
                    resend = true,
                    block = PayTextAction(activity, item)
                )
                // The old message is removed from NIM history and from the list right after the
                // resend is requested, without waiting for its outcome.
                NIMClient.getService(MsgService::class.java)
                    .deleteChattingHistory(item.imMessage)
                // The removal is skipped when modelPosition is negative or not below the list
                // size.
                if (holder.modelPosition >= 0 && holder.modelPosition < activity.mViewBind.rvList.mutable.size) {
                    activity.mViewBind.rvList.mutable.removeAt(
                        holder.modelPosition
                    )
                    // The adapter is notified after removeAt so its count matches the list.
                    activity.mViewBind.rvList.bindingAdapter.notifyItemRemoved(
                        holder.modelPosition
                    )
                }
            }
        }
    }
}
