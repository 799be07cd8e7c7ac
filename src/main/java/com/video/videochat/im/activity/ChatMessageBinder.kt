/*
 * Binds every chat message row of a BRV BindingAdapter list to its MsgItemBean, picking the branch
 * from the holder's view type, which is a layout resource id. Each branch gets the typed view
 * binding and the model, sets the time label, loads an avatar and fills the views for that message
 * kind. Rows from the other side take the avatar from the model, and rows sent by the current user
 * take it from UserConfig.avatarUrl. The binder reads three things from ChatMessageActivity: its
 * resources, mUserInfoBean and mMsgErrorTipsListener. Holders are recycled, so each branch sets
 * visibility in both directions instead of only showing views.
 */
package com.video.videochat.im.activity

import android.graphics.BitmapFactory
import android.text.Html
import android.text.TextUtils
import android.view.View
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.StringUtils
import com.drake.brv.BindingAdapter
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum
import com.video.videochat.R
import com.video.videochat.constants.AppConfigData
import com.video.videochat.constants.UserConfig
import com.video.videochat.databinding.ItemMessageAnchorAudioBinding
import com.video.videochat.databinding.ItemMessageAnchorImageBinding
import com.video.videochat.databinding.ItemMessageAnchorTextBinding
import com.video.videochat.databinding.ItemMessageAnchorVideoBinding
import com.video.videochat.databinding.ItemMessageGiftTextBinding
import com.video.videochat.databinding.ItemMessageUserAudioBinding
import com.video.videochat.databinding.ItemMessageUserImageBinding
import com.video.videochat.databinding.ItemMessageUserTextBinding
import com.video.videochat.databinding.ItemMessageUserVideoBinding
import com.video.videochat.databinding.ItemMessageVideoSuccessBinding
import com.video.videochat.ext.getBitmapAndBlur
import com.video.videochat.ext.imageSize
import com.video.videochat.ext.loadCircleImage
import com.video.videochat.ext.loadImage
import com.video.videochat.im.bean.MsgItemBean
import com.video.videochat.util.VipHelper
import com.video.videochat.utils.TimeUtils
import java.util.regex.Matcher
import java.util.regex.Pattern
import net.mikaelzero.mojito.tools.CommonExt

/**
 * Implements the function type (BindingViewHolder) -> Unit, so an instance can be passed wherever
 * BRV takes a bind callback. The activity reference is kept for resource decoding, the viewer's
 * user info and the shared error-tips listener.
 */
class ChatMessageBinder(private val chatActivity: ChatMessageActivity) :
        (BindingAdapter.BindingViewHolder) -> Unit {
    /**
     * Runs once for each holder being bound, and works only from the holder's view type and the
     * MsgItemBean model attached to it.
     */
    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        val itemType = holder.itemViewType
        // There is no else branch, so a view type not listed here is left exactly as the recycled
        // holder had it.
        when (itemType) {
            R.layout.item_message_anchor_text -> {
                val itemBinding =
                        holder.getBinding<ItemMessageAnchorTextBinding>()
                val msgAnchorText = holder.getModel<MsgItemBean>()

                // 消息的显示和隐藏
                itemBinding.tvMessageTime.visibility = if (msgAnchorText.isShowTime == true) View.VISIBLE else View.GONE
                //消息的翻译显示逻辑
                if (AppConfigData.isOpenTranslation == 1){
                    if (msgAnchorText.isTranslation == true){
                        // StringUtils.isEmpty treats null and "" alike, so a missing translation
                        // hides both the label and the divider view.
                        if (StringUtils.isEmpty(msgAnchorText.translateText)){
                            itemBinding.tvTranslationView.visibility = View.GONE
                            itemBinding.tvTranslation.visibility = View.GONE
                        }else{
                            itemBinding.tvTranslationView.visibility = View.VISIBLE
                            itemBinding.tvTranslation.visibility = View.VISIBLE
                        }
                        // The text is assigned even when the views are hidden, so a recycled row
                        // never keeps an older translation.
                        itemBinding.tvTranslation.text = msgAnchorText.translateText
                    }else{
                        itemBinding.tvTranslationView.visibility = View.GONE
                        itemBinding.tvTranslation.visibility = View.GONE
                    }
                }else{
                    itemBinding.tvTranslationView.visibility = View.GONE
                    itemBinding.tvTranslation.visibility = View.GONE
                }

                // The stored message time is turned into a display string by TimeUtils; the same
                // call is used in every branch.
                itemBinding.tvMessageTime.text  = TimeUtils.getLocationTime(msgAnchorText.time)
                itemBinding.ivAvatar.loadCircleImage(msgAnchorText.anchorAvatarUrl)

                // 把文本中的链接包装成 <a> 标签
                val pattern =
                        Pattern.compile("(http|https)://[\\S]+")
                val msg = msgAnchorText.content
                var m: Matcher? = null
                // When content is null the matcher stays null, the buffer stays empty and the text
                // view ends up showing nothing.
                m = msg?.let { pattern.matcher(it) }
                var text: StringBuffer = StringBuffer()
                if (m != null && msg != null) {
                    // lastEnd marks where the previous match ended, so the plain text between two
                    // links is copied exactly once.
                    var lastEnd = 0
                    while (m.find()) {
                        // The matched URL is HTML-escaped before it is used both as the href and
                        // as the link text, so a quote or & in it cannot break the tag.
                        val group = TextUtils.htmlEncode(m.group(0))
                        text.append(TextUtils.htmlEncode(msg.substring(lastEnd, m.start())))
                        text.append("<a href=\"$group\">$group</a>")
                        lastEnd = m.end()
                    }
                    // Appends the escaped tail after the last link, or the whole message when
                    // nothing matched.
                    text.append(TextUtils.htmlEncode(msg.substring(lastEnd)))
                }

                val htmlText = text.toString()
                // Html.fromHtml turns the escaped entities back into characters and the anchors
                // into link spans.
                itemBinding.tvText.text = Html.fromHtml(htmlText)
            }

            R.layout.item_message_user_text -> {
                val itemBinding =
                        holder.getBinding<ItemMessageUserTextBinding>()
                // The current user's text is set as plain content, without the link wrapping used
                // for the other side's text.
                val msgAnchorText = holder.getModel<MsgItemBean>()
                // The progress bar shows only while the status equals MsgStatusEnum.sending.value.
                itemBinding.pbMessageSend.visibility =
                        if (msgAnchorText.sentStatus == MsgStatusEnum.sending.value) View.VISIBLE else View.GONE
                // 当消息发送失败时，显示出感叹号图标
                itemBinding.ivMessageFail.visibility =
                        if (msgAnchorText.sentStatus == MsgStatusEnum.fail.value) View.VISIBLE else View.GONE

                itemBinding.pbMessageSend.visibility =
                        if (msgAnchorText.sentStatus == MsgStatusEnum.sending.value) View.VISIBLE else View.GONE
                // 消息的显示和隐藏
                itemBinding.tvMessageTime.visibility = if (msgAnchorText.isShowTime == true) View.VISIBLE else View.GONE

                itemBinding.tvMessageTime.text  = TimeUtils.getLocationTime(msgAnchorText.time)
                itemBinding.tvText.text = msgAnchorText.content

                itemBinding.ivAvatar.loadCircleImage(UserConfig.avatarUrl)

                // The coin hint row shows only when showCoinHint is exactly true; null hides it.
                itemBinding.llMessageError.visibility = if (msgAnchorText.showCoinHint == true) View.VISIBLE else View.GONE
                // The activity's listener is attached again on every bind, so all recycled rows
                // share one handler.
                itemBinding.llMessageError.setListener(chatActivity.mMsgErrorTipsListener)
            }

            R.layout.item_message_anchor_audio -> {
                val itemBinding =
                        holder.getBinding<ItemMessageAnchorAudioBinding>()
                val msgAnchorText = holder.getModel<MsgItemBean>()
                itemBinding.tvMessageTime.visibility = if (msgAnchorText.isShowTime == true) View.VISIBLE else View.GONE
                itemBinding.tvMessageTime.text  = TimeUtils.getLocationTime(msgAnchorText.time)
                itemBinding.ivAvatar.loadCircleImage(msgAnchorText.anchorAvatarUrl)
                // isPlay chooses between the two anchor-side audio icons. The bitmap is decoded
                // from resources on every bind.
                if (msgAnchorText.isPlay) {
                    itemBinding.ivVoicePlay.setImageBitmap(
                            BitmapFactory.decodeResource(
                                    chatActivity.resources,
                                    R.mipmap.ic_audio_start_anchor
                            )
                    )

                } else {
                    itemBinding.ivVoicePlay.setImageBitmap(
                            BitmapFactory.decodeResource(
                                    chatActivity.resources,
                                    R.mipmap.ic_voice_play_anchor
                            )
                    )
                }
                // audioTime is shown exactly as stored on the model, with no formatting here.
                itemBinding.tvVoiceTime.text = msgAnchorText.audioTime
            }

            R.layout.item_message_user_audio -> {
                val itemBinding =
                        holder.getBinding<ItemMessageUserAudioBinding>()
                val msgAnchorText = holder.getModel<MsgItemBean>()
                itemBinding.pbMessageSend.visibility =
                        if (msgAnchorText.sentStatus == MsgStatusEnum.sending.value) View.VISIBLE else View.GONE
                // 当消息发送失败时，显示出感叹号图标
                itemBinding.ivMessageFail.visibility =
                        if (msgAnchorText.sentStatus == MsgStatusEnum.fail.value) View.VISIBLE else View.GONE

                itemBinding.llMessageError.visibility = if (msgAnchorText.showCoinHint == true) View.VISIBLE else View.GONE
                itemBinding.llMessageError.setListener(chatActivity.mMsgErrorTipsListener)

                // Same play-state switch as the anchor audio row, but it uses the user-side icon
                // pair.
                if (msgAnchorText.isPlay) {
                    itemBinding.ivVoicePlay.setImageBitmap(
                            BitmapFactory.decodeResource(
                                    chatActivity.resources,
                                    R.mipmap.ic_audio_start
                            )
                    )
                } else {
                    itemBinding.ivVoicePlay.setImageBitmap(
                            BitmapFactory.decodeResource(
                                    chatActivity.resources,
                                    R.mipmap.ic_stop
                            )
                    )
                }

                // The voice duration string comes straight from the model.
                itemBinding.tvVoiceTime.text = msgAnchorText.audioTime
                itemBinding.pbMessageSend.visibility =
                        if (msgAnchorText.sentStatus == 0) View.VISIBLE else View.GONE
                // 消息的显示和隐藏
                itemBinding.tvMessageTime.visibility = if (msgAnchorText.isShowTime == true) View.VISIBLE else View.GONE
                itemBinding.tvMessageTime.text  = TimeUtils.getLocationTime(msgAnchorText.time)

                itemBinding.ivAvatar.loadCircleImage(UserConfig.avatarUrl)

            }

            // Image or video thumbnail from the other side, which is either locked behind a blur
            // or shown in full.
            R.layout.item_message_anchor_image -> {
                val itemBinding =
                        holder.getBinding<ItemMessageAnchorImageBinding>()
                val msgAnchorText = holder.getModel<MsgItemBean>()
                itemBinding.tvMessageTime.visibility = if (msgAnchorText.isShowTime == true) View.VISIBLE else View.GONE
                itemBinding.tvMessageTime.text  = TimeUtils.getLocationTime(msgAnchorText.time)
                itemBinding.ivAvatar.loadCircleImage(msgAnchorText.anchorAvatarUrl)
                // The viewer's own profile from the activity; it may be null.
                val userInfo = chatActivity.mUserInfoBean
                // Locked branch: mediaIdPay is false and the viewer's identity is not 4. A null
                // userInfo gives null != 4, so it also counts as locked.
                if (!msgAnchorText.mediaIdPay && userInfo?.identity != 4) {
                    // A locked item gets a fixed 146x186 dp frame, because its real ratio is not
                    // used until it is paid.
                    itemBinding.rlChatPhotoLayout.imageSize(
                        "2",
                        SizeUtils.dp2px(146F),
                        SizeUtils.dp2px(186F)
                    )
                    itemBinding.clButton.visibility = View.VISIBLE
                    // Shows the picture blurred, with the unlock button visible over it.
                    itemBinding.ivPic.getBitmapAndBlur(msgAnchorText.picUrl)
                } else {
                    itemBinding.clButton.visibility = View.GONE
                    // Unlocked branch: the real picture without blur and with the button hidden.
                    itemBinding.ivPic.loadImage(msgAnchorText.picUrl)
                    // If picRatio is null, imageSize is not called, and the frame keeps whatever
                    // size it already had.
                    msgAnchorText.picRatio?.let {
                        itemBinding.rlChatPhotoLayout.imageSize(
                            it,
                            msgAnchorText.imageWidth,
                            msgAnchorText.imageHeight
                        )
                    }
                    // Rounds the corners of the unlocked picture by 6 dp, converted with the
                    // activity's display metrics.
                    itemBinding.ivPic.setRadius(
                        CommonExt.dp2px(
                            chatActivity,
                            6F
                        )
                    )
                }
                // Kotlin's equals on a nullable String returns false for null, so a missing type
                // is labelled as a photo.
                if (msgAnchorText.imageUrlType.equals("video")){
                    itemBinding.tvPicPrice.text = holder.context.getString(R.string.text_private_video)
                }else{
                    itemBinding.tvPicPrice.text = holder.context.getString(R.string.text_private_photo)
                }
                // The lock icon depends only on VipHelper.isForceVip(), not on whether this item
                // is locked.
                itemBinding.itemChatLockIv.setImageResource(if (VipHelper.isForceVip()) R.mipmap.icon_video_matching_freeze_unlimited else R.mipmap.icon_photo_lock)

                // The play overlay uses the same "video" test as the price label above.
                itemBinding.ivVideoPlay.visibility = if (msgAnchorText.imageUrlType.equals("video")) View.VISIBLE else View.GONE
            }

            // The current user's own picture is always shown unblurred and sized from its stored
            // ratio.
            R.layout.item_message_user_image -> {
                val itemBinding =
                        holder.getBinding<ItemMessageUserImageBinding>()
                val msgAnchorText = holder.getModel<MsgItemBean>()
                itemBinding.pbMessageSend.visibility =
                    if (msgAnchorText.sentStatus == MsgStatusEnum.sending.value) View.VISIBLE else View.GONE
                // 当消息发送失败时，显示出感叹号图标
                itemBinding.ivMessageFail.visibility =
                    if (msgAnchorText.sentStatus == MsgStatusEnum.fail.value) View.VISIBLE else View.GONE
                itemBinding.pbMessageSend.visibility =
                    if (msgAnchorText.sentStatus == 0) View.VISIBLE else View.GONE
                // 消息的显示和隐藏
                itemBinding.tvMessageTime.visibility = if (msgAnchorText.isShowTime == true) View.VISIBLE else View.GONE
                itemBinding.tvMessageTime.text  = TimeUtils.getLocationTime(msgAnchorText.time)
                itemBinding.ivAvatar.loadCircleImage(UserConfig.avatarUrl)
                itemBinding.ivPic.loadImage(msgAnchorText.picUrl)
                // The frame is resized only when picRatio is present; width and height come from
                // the model.
                msgAnchorText.picRatio?.let {
                    itemBinding.rlChatPhotoLayout.imageSize(
                        it,
                        msgAnchorText.imageWidth,
                        msgAnchorText.imageHeight
                    )
                }

                // Same coin hint handling as the other user rows.
                itemBinding.llMessageError.visibility = if (msgAnchorText.showCoinHint == true) View.VISIBLE else View.GONE
                itemBinding.llMessageError.setListener(chatActivity.mMsgErrorTipsListener)
            }

            // A video message from the other side is shown only as its content text and the
            // avatar.
            R.layout.item_message_anchor_video -> {
                val itemBinding =
                        holder.getBinding<ItemMessageAnchorVideoBinding>()
                val msgAnchorText = holder.getModel<MsgItemBean>()
                itemBinding.tvMessageTime.visibility = if (msgAnchorText.isShowTime == true) View.VISIBLE else View.GONE
                itemBinding.tvMessageTime.text  = TimeUtils.getLocationTime(msgAnchorText.time)
                itemBinding.ivAvatar.loadCircleImage(msgAnchorText.anchorAvatarUrl)
                itemBinding.tvText.text = msgAnchorText.content
            }

            // The user's video message shows its content text and send state, but no media
            // preview.
            R.layout.item_message_user_video -> {
                val itemBinding =
                        holder.getBinding<ItemMessageUserVideoBinding>()
                val msgAnchorText = holder.getModel<MsgItemBean>()
                itemBinding.pbMessageSend.visibility =
                        if (msgAnchorText.sentStatus == MsgStatusEnum.sending.value) View.VISIBLE else View.GONE
                // 当消息发送失败时，显示出感叹号图标
                itemBinding.ivMessageFail.visibility =
                        if (msgAnchorText.sentStatus == MsgStatusEnum.fail.value) View.VISIBLE else View.GONE
                itemBinding.pbMessageSend.visibility =
                        if (msgAnchorText.sentStatus == MsgStatusEnum.sending.value) View.VISIBLE else View.GONE
                // 消息的显示和隐藏
                itemBinding.tvMessageTime.visibility = if (msgAnchorText.isShowTime == true) View.VISIBLE else View.GONE
                itemBinding.tvMessageTime.text  = TimeUtils.getLocationTime(msgAnchorText.time)
                itemBinding.tvText.text = msgAnchorText.content
                itemBinding.ivAvatar.loadCircleImage(UserConfig.avatarUrl)
            }

            // A gift row uses the same send-state, time and coin-hint views as the other user
            // rows.
            R.layout.item_message_gift_text -> {
                val itemBinding =
                        holder.getBinding<ItemMessageGiftTextBinding>()
                val msgAnchorText = holder.getModel<MsgItemBean>()
                itemBinding.pbMessageSend.visibility =
                        if (msgAnchorText.sentStatus == MsgStatusEnum.sending.value) View.VISIBLE else View.GONE
                // 当消息发送失败时，显示出感叹号图标
                itemBinding.ivMessageFail.visibility =
                        if (msgAnchorText.sentStatus == MsgStatusEnum.fail.value) View.VISIBLE else View.GONE
                itemBinding.pbMessageSend.visibility =
                        if (msgAnchorText.sentStatus == MsgStatusEnum.sending.value) View.VISIBLE else View.GONE
                // 消息的显示和隐藏
                itemBinding.tvMessageTime.visibility = if (msgAnchorText.isShowTime == true) View.VISIBLE else View.GONE
                itemBinding.tvMessageTime.text  = TimeUtils.getLocationTime(msgAnchorText.time)
                // For gifts, picUrl holds the gift image and not a photo.
                itemBinding.ivGift.loadImage(msgAnchorText.picUrl)

                itemBinding.ivAvatar.loadCircleImage(UserConfig.avatarUrl)

                itemBinding.llMessageError.visibility = if (msgAnchorText.showCoinHint == true) View.VISIBLE else View.GONE
                itemBinding.llMessageError.setListener(chatActivity.mMsgErrorTipsListener)
            }

            // A call-success row shows both participants but has no send-state views.
            R.layout.item_message_video_success -> {
                val itemBinding =
                        holder.getBinding<ItemMessageVideoSuccessBinding>()
                val msgAnchorText = holder.getModel<MsgItemBean>()
                itemBinding.tvMessageTime.text  = TimeUtils.getLocationTime(msgAnchorText.time)
                // One avatar always comes from the current user's config, and the other from the
                // model's receiveAvatarUrl.
                itemBinding.ivUserAvatar.loadCircleImage(UserConfig.avatarUrl)
                itemBinding.tvMessageTime.visibility = if (msgAnchorText.isShowTime == true) View.VISIBLE else View.GONE
                itemBinding.ivAnchorAvatar.loadCircleImage(msgAnchorText.receiveAvatarUrl)
            }



        }
    }

}
