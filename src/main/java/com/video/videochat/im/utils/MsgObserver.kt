/*
 * Receives Netease IM SDK callbacks for custom notifications, broadcast messages, incoming
 * messages, recent-contact changes and login status, and turns each into a post on the default
 * EventBus. Custom notifications and broadcasts are first parsed by MsgUtils, and a null parse
 * result posts nothing. Listeners tell events apart by the wrapper type inside InAppMessageEvent
 * or by the string key of an EventBusBean, so those keys and types must match on the subscriber
 * side. Only the login-status observer acts directly, by opening LogoutActivity.
 */
package com.video.videochat.im.utils

import com.blankj.utilcode.util.ActivityUtils
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.StatusCode
import com.netease.nimlib.sdk.msg.model.BroadcastMessage
import com.netease.nimlib.sdk.msg.model.CustomNotification
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.msg.model.RecentContact
import com.video.videochat.api.bean.EventBusBean
import com.video.videochat.constants.CustomNotificationConstant
import com.video.videochat.constants.IntegerType
import com.video.videochat.constants.VideoNotificationConstant
import com.video.videochat.home.activity.LogoutActivity
import com.video.videochat.im.AlbumAntispam
import com.video.videochat.im.AnchorCall
import com.video.videochat.im.FakeVideo
import com.video.videochat.im.HangupVideo
import com.video.videochat.im.InAppMessageEvent
import com.video.videochat.im.OperationPosition
import com.video.videochat.im.Recharge
import com.video.videochat.im.RechargeSuccess
import com.video.videochat.im.SysCall
import com.video.videochat.im.UploadLogEvent
import com.video.videochat.im.VideoMessage
import com.video.videochat.im.ViolationNotify
import com.video.videochat.im.bean.MsgItemBean
import org.greenrobot.eventbus.EventBus

object MsgObserver {
    //自定义透传消息
    var mCustomNotificationObserver: Observer<CustomNotification> =
        Observer<CustomNotification> { customNotification ->
            val msgItemBean: MsgItemBean? =
                MsgUtils.parseNotification2MsgItem(customNotification)
            if (msgItemBean != null) {
                // Dispatches on msgTag. Any tag not listed here posts no event, and neither do the
                // branches that only return. Each branch posts at most once, except the payment
                // branch. The return@Observer calls just end the lambda early.
                when (msgItemBean.msgTag) {
                    VideoNotificationConstant.NOTIFICATION_SYSTEM_CALL -> {//系统收到拨打
                        EventBus.getDefault().post(InAppMessageEvent(SysCall(msgItemBean)))
                        return@Observer
                    }
                    CustomNotificationConstant.USER_NEW_TOTAL_BROADCAST -> {//新全局消息
                        return@Observer
                    }
                    VideoNotificationConstant.NOTIFICATION_SYSTEM_FAKE_VIDEO -> {//系统收到假视频
                        EventBus.getDefault().post(InAppMessageEvent(FakeVideo(msgItemBean)))
                        return@Observer
                    }
                    // The keyed EventBusBean is posted before the RechargeSuccess event, and both
                    // carry the same parsed item.
                    CustomNotificationConstant.PAY_VIP_OTHER_SUCCESS -> {//对方端购买金币成功/或者VIP
                        EventBus.getDefault()
                            .post(EventBusBean("pay_success_coin_or_vip", msgItemBean))

                        EventBus.getDefault().post(InAppMessageEvent(RechargeSuccess(msgItemBean)))
                        return@Observer
                    }
                    VideoNotificationConstant.VIDEO_CALL_MATCH -> {
                        return@Observer
                    }
                    VideoNotificationConstant.MSG_USER_RECHARGE_TYPE -> {//充值通知
                        EventBus.getDefault().post(InAppMessageEvent(Recharge(msgItemBean)))
                        return@Observer
                    }
                    VideoNotificationConstant.VIDEO_CALL_MESSAGE_PORNOGRAPHIC -> {//违规通知
                        EventBus.getDefault().post(InAppMessageEvent(ViolationNotify(msgItemBean)))
                        return@Observer
                    }
                    // This branch has no return, but nothing follows the when, so it ends the same
                    // way as the others.
                    VideoNotificationConstant.CALL_VIDEO_MSG -> {//拨打推广视频
                        EventBus.getDefault().post(InAppMessageEvent(AnchorCall(msgItemBean)))
                    }
                    // RECEIVE_MSG and SHOW_ACTIVITY_MSG are both wrapped as VideoMessage.
                    // Receivers can only tell them apart by the msgTag inside the item.
                    VideoNotificationConstant.RECEIVE_MSG, VideoNotificationConstant.SHOW_ACTIVITY_MSG -> {//收到文字
                        EventBus.getDefault().post(InAppMessageEvent(VideoMessage(msgItemBean)))
                        return@Observer
                    }
                    // Hang-up, busy, refuse and cancel all map to one HangupVideo event, and the
                    // specific reason stays in msgItemBean.msgTag.
                    VideoNotificationConstant.HANG_UP_MSG, VideoNotificationConstant.BUSY_REFUSE_MSG, VideoNotificationConstant.REFUSE_MSG, VideoNotificationConstant.CANCEL_MSG -> {//挂断
                        EventBus.getDefault().post(InAppMessageEvent(HangupVideo(msgItemBean)))
                        return@Observer
                    }
                    VideoNotificationConstant.VIDEO_CALL_ANCHOR_MASS -> {
                        return@Observer
                    }
                    // AlbumAntispam is posted as a bare object, so the parsed item is not
                    // forwarded.
                    CustomNotificationConstant.ALBUM_ANTISPAM -> {//屏蔽相册 更新(点击消息通知相册)
                        EventBus.getDefault().post(InAppMessageEvent(AlbumAntispam))
                        return@Observer
                    }
                    VideoNotificationConstant.MARKET_SPACE -> {//运营位
                        EventBus.getDefault().post(InAppMessageEvent(OperationPosition(msgItemBean)))
                        return@Observer
                    }
                    // UploadLogEvent is posted on its own, not inside InAppMessageEvent, so
                    // InAppMessageEvent subscribers never see it.
                    VideoNotificationConstant.UPLOAD_LOG -> {//上传日志信息
                        EventBus.getDefault().post(UploadLogEvent)
                        return@Observer
                    }
                    // Heartbeats reuse the VideoMessage wrapper, the same one used for received
                    // text.
                    VideoNotificationConstant.VIDEO_MSG_HEARTBEAT -> {
                        EventBus.getDefault().post(InAppMessageEvent(VideoMessage(msgItemBean)))
                    }
                }
            }
        }

    /**
     * 消息广播
     */
    var mBroadcastMessage: Observer<BroadcastMessage> =
        Observer<BroadcastMessage> { broadcastMessage ->
            val message = MsgUtils.onBroadcastMessageManageUtils(broadcastMessage)
            if (message != null) {
                // Type One is published under "Broadcast_Gift_message" and Two under
                // "Broadcast_Ranking_message". Three and any other value are dropped.
                when (message.broadcastMessageType) {
                    IntegerType.One.index -> {
                        EventBus.getDefault().post(EventBusBean("Broadcast_Gift_message", message))
                    }
                    IntegerType.Two.index -> {
                        EventBus.getDefault().post(EventBusBean("Broadcast_Ranking_message", message))
                    }
                    IntegerType.Three.index -> {}
                    else -> {}
                }
            }
            return@Observer
        }

    /**
     * 网易云通信 消息推送
     */
    var incomingMessageObserver: Observer<List<IMMessage>> = Observer { imMessages ->
        for (msg in imMessages) {
            // Each message in the batch is parsed and posted separately, in list order, so a batch
            // of three gives three "im_message_Update" posts. Null entries are skipped.
            msg?.let {
                val messageItem = MsgUtils.parseIMMessage2MsgItem(it)
                EventBus.getDefault().post(EventBusBean("im_message_Update", messageItem))
            }
        }
    }
    /**
     * 最近联系人
     */
    var messageObserver: Observer<List<RecentContact>> = Observer { recentContacts ->
        if (recentContacts != null) {
            // Only the key reaches listeners. The changed contacts are not passed on, and the
            // payload is null.
            EventBus.getDefault().post(EventBusBean("im_message_Unread", null))
        }
    }

    /**
     * 监听用户是否多端登录|被踢出
     */
    val mNimStatusCodeObserver: Observer<StatusCode> =
        Observer<StatusCode> { code ->
            if (code.wontAutoLogin()) {//踢掉弹框
                // This runs only when wontAutoLogin reports that the SDK will not log in again by
                // itself, for example after being kicked by another device.
                ActivityUtils.startActivity(LogoutActivity::class.java)
            }
        }
}
