/*
 * Sends peer-to-peer NetEase IM messages (text, custom tip, gift, image, audio) and reports each
 * one's progress to an optional MsgStateListener as items built by
 * MsgUtils.parseIMMessage2MsgItem. The public validMsgSend(type, ...) decides whether a message
 * goes out through sendMsg or is handed to a caller-supplied block. sendMsg picks a private
 * builder by MsgTypeEnum value, and every such builder passes its message to the internal
 * validMsgSend(msg, ...). That method either submits the message to MsgService and relays the
 * outcome, or marks it failed without sending and reports an error code. The listener field is the
 * only state these paths share.
 */
package com.video.videochat.im.utils

import android.content.Context
import com.blankj.utilcode.util.StringUtils
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.video.videochat.api.bean.EventBusVideoBean
import com.video.videochat.constants.AppConstant
import com.video.videochat.constants.UserConfig
import com.video.videochat.im.bean.GiftListItemModel
import com.video.videochat.im.listener.MsgStateListener
import com.video.videochat.util.VipHelper
import org.greenrobot.eventbus.EventBus
import java.io.File
import java.util.HashMap
import java.util.WeakHashMap

class SendMessageUtils() {
    /**
     * 消息发送状态监听
     */
    private var messageStateListener: MsgStateListener? = null

    /**
     * The context becomes the listener only if it implements MsgStateListener; otherwise the field
     * stays null and every listener callback is skipped.
     */
    constructor(context: Context) : this() {
        if (context is MsgStateListener) {
            this.messageStateListener = context
        }
    }

    /**
     *设置监听
     */
    fun setSendListener(listener: MsgStateListener?): SendMessageUtils {
        // Returns this so the call can be chained right after construction.
        messageStateListener = listener
        return this
    }

    /**
     * Skips the validMsgSend gate and always submits. The listener gets onMsgSending first, then
     * onMsgSendResult once the SDK reports the outcome.
     */
    fun sendTextMessage(account: String, text: String, map: Map<String, Any> = HashMap()) {
        val message: IMMessage? = MessageBuilder.createTextMessage(account, SessionTypeEnum.P2P, text)
        message?.status = MsgStatusEnum.sending
        message?.remoteExtension = map
        message?.let {
            val bean = MsgUtils.parseIMMessage2MsgItem(it)
            messageStateListener?.onMsgSending(bean)
        }
        // Passes false as the resend flag, so this path always sends as a new message.
        NIMClient.getService(MsgService::class.java).sendMessage(message, false)
            .setCallback(object : RequestCallback<Void> {
                override fun onSuccess(param: Void?) {
                    if (message != null) {
                        message.status = MsgStatusEnum.success
                        val bean = MsgUtils.parseIMMessage2MsgItem(message)
                        messageStateListener?.onMsgSendResult(bean)
                        // Only success posts to EventBus. Because the post is sticky, subscribers
                        // that register later still receive the last bean.
                        EventBus.getDefault().postSticky(EventBusVideoBean(bean))
                    }
                }

                // A failure code and an exception are handled the same way: the status is set to
                // fail and the result is reported without the code.
                override fun onFailed(code: Int) {
                    if (message != null) {
                        message.status = MsgStatusEnum.fail
                        messageStateListener?.onMsgSendResult(MsgUtils.parseIMMessage2MsgItem(message))
                    }
                }

                override fun onException(exception: Throwable) {
                    if (message != null) {
                        message.status = MsgStatusEnum.fail
                        messageStateListener?.onMsgSendResult(MsgUtils.parseIMMessage2MsgItem(message))
                    }
                }
            })

    }

    /**
     * 发送文本消息
     */
    private fun sendTextMsg(
        account: String?,
        content: String?,
        map: Map<String, Any> = HashMap(),
        resend: Boolean = false,
        invalidMsg: Boolean = false,
        errorCode: Int = 0
    ) {
        val message = MessageBuilder.createTextMessage(account, SessionTypeEnum.P2P, content)
        // The map goes out as the remote extension. For gifts it carries the gift fields built in
        // sendGiftMsg.
        message.remoteExtension = map
        validMsgSend(message, resend, invalidMsg, errorCode)
    }


    fun sendTipsMsg(account: String?, content: String?) {
        // Builds a custom message with a null attachment and sends it with no status change and no
        // listener callbacks.
        val message = MessageBuilder.createCustomMessage(account, SessionTypeEnum.P2P, content, null)
        NIMClient.getService(MsgService::class.java).sendMessage(message, false)
    }

    /**
     * 发送图像
     * @param url 图像地址
     */
    private fun sendImageMsg(
        account: String?,
        url: String?,
        resend: Boolean = false,
        invalidMsg: Boolean = false,
        errorCode: Int = -969
    ) {
        // With a null url nothing is built or sent, and the listener is never told.
        url?.let {
            var file = File(url)
            var message = MessageBuilder.createImageMessage(account, SessionTypeEnum.P2P, file, file.name)
            validMsgSend(message, resend, invalidMsg, errorCode)
        }
    }

    /**
     * 发送声音
     * @param url 语音地址
     * @param audioTime 语音时间
     */
    private fun sendAudioMsg(
        account: String?,
        url: String?,
        audioTime: Long? = 0,
        resend: Boolean = false,
        invalidMsg: Boolean = false,
        errorCode: Int = -969
    ) {
        // Both url and audioTime must be non-null. The duration is multiplied by 1000, so an
        // audioTime of 5 is passed as 5000.
        if (url != null && (audioTime != null)) {
            val message = MessageBuilder.createAudioMessage(
                account,
                SessionTypeEnum.P2P,
                File(url),
                (audioTime.toLong() * 1000)
            )
            validMsgSend(message, resend, invalidMsg, errorCode)
        }
    }

    fun sendGiftMsg(
        account: String?,
        text: String,
        gift: GiftListItemModel,
        resend: Boolean = false,
        invalidMsg: Boolean = false
    ) {
        val weakHashMap = WeakHashMap<String, Any>()
        // The same marker is stored under both type keys. All gift fields are converted to strings
        // before they go into the remote extension.
        weakHashMap["type"] = "send_mine_gift"
        weakHashMap["wangYiMsgType"] = "send_mine_gift"
        weakHashMap["giftId"] = gift.id.toString()
        weakHashMap["giftUrl"] = gift.iconUrl.toString()
        weakHashMap["effectUrl"] = gift.effectUrl.toString()
        weakHashMap["giftName"] = gift.name.toString()
        // A null or empty account silently drops the gift. The errorCode falls back to
        // sendTextMsg's default of 0.
        if (!StringUtils.isEmpty(account)) {
            sendTextMsg(account!!, text, weakHashMap, resend, invalidMsg)
        }
    }

    /**
     * invalidMsg 为 true 时真正发送消息，否则直接标记为发送失败并回调
     */

    internal fun validMsgSend(
        msg: IMMessage,
        resend: Boolean = false,
        invalidMsg: Boolean = false,
        errorCode: Int = 0
    ) {
        if (invalidMsg) {
            msg.status = MsgStatusEnum.sending
            messageStateListener?.let {
                var bean = MsgUtils.parseIMMessage2MsgItem(msg)
                // The !! means that if the parsed item is null, this throws instead of skipping
                // the callback.
                it.onMsgSending(bean!!)
            }
            // resend is passed straight to the SDK, so resending an existing message goes through
            // the same callbacks as a first send.
            NIMClient.getService(MsgService::class.java).sendMessage(msg, resend)
                .setCallback(object : RequestCallback<Void> {

                    override fun onSuccess(param: Void?) {
                        msg.status = MsgStatusEnum.success
                        messageStateListener?.let {
                            var bean = MsgUtils.parseIMMessage2MsgItem(msg)
                            it.onMsgSendResult(bean!!)
                        }
                    }

                    override fun onFailed(code: Int) {
                        msg.status = MsgStatusEnum.fail
                        messageStateListener?.let {
                            var bean = MsgUtils.parseIMMessage2MsgItem(msg)
                            it.onMsgSendResult(bean!!)
                        }
                    }

                    override fun onException(exception: Throwable) {
                        msg.status = MsgStatusEnum.fail
                        messageStateListener?.let {
                            var bean = MsgUtils.parseIMMessage2MsgItem(msg)
                            it.onMsgSendResult(bean!!)
                        }
                    }
                })
        } else {
            //不发送，标记为失败
            msg.status = MsgStatusEnum.fail
            //在转一次 便与回调重发
            var bean = MsgUtils.parseIMMessage2MsgItem(msg, isShowOpenCoin = true)
            messageStateListener?.onMsgSending(bean!!, errorCode)
        }
    }

    /**
     * 发送消息验证
     * type 类型
     * content 文本内容
     * url 图像或声音地址
     * audioTime 声音时间
     * block 不能直接发送时执行
     */
    fun validMsgSend(
        type: Int,
        anchorId: String?,
        content: String? = "",
        url: String? = "",
        audioTime: Long? = 0,
        resend: Boolean = false,
        block: () -> Unit
    ) {
        // Messages to SERVICE_ID are always sent for real, whatever the free count or VIP state.
        if (anchorId == AppConstant.SERVICE_ID) {
            sendMsg(
                type,
                anchorId,
                content,
                url,
                audioTime,
                resend,
                true
            )
        } else if ((UserConfig.getFreeMsgCount() ?: 0) > 0) {
            block.invoke()
        } else if (VipHelper.isOpenVip()) {
            //是vip用户，无需提示充值
            sendMsg(
                type,
                anchorId,
                content,
                url,
                audioTime,
                resend,
                true
            )
        } else {
            // Non-VIP users with no free messages left fall to block. So every non-service case
            // except VIP ends in block.
            block.invoke()
        }
    }


    /**
     * invalidMsg defaults to false here, so calling sendMsg without it marks the message failed
     * and never sends it. errorCode is always passed on, which replaces the -969 defaults of the
     * image and audio builders; for example, an image sent through here with default arguments
     * reports 0.
     */
    fun sendMsg(
        type: Int,
        anchorId: String?,
        content: String? = "",
        url: String? = "",
        audioTime: Long? = 0,
        resend: Boolean = false,
        invalidMsg: Boolean = false,
        errorCode: Int = 0
    ) {
        // A type other than text, image or audio matches no branch and does nothing. Text uses
        // only content, and image uses only url.
        when (type) {
            MsgTypeEnum.text.value -> {
                sendTextMsg(
                    anchorId,
                    content,
                    resend = resend,
                    invalidMsg = invalidMsg,
                    errorCode = errorCode
                )
            }

            MsgTypeEnum.image.value -> {
                sendImageMsg(anchorId, url, resend, invalidMsg = invalidMsg, errorCode = errorCode)
            }

            // A null audioTime, or the default url turned null by the caller, makes sendAudioMsg
            // drop the message with no callback.
            MsgTypeEnum.audio.value -> {
                sendAudioMsg(
                    anchorId,
                    url,
                    audioTime,
                    resend,
                    invalidMsg = invalidMsg,
                    errorCode = errorCode
                )
            }

        }
    }
}
