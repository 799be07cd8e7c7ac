/*
 * Turns NIM SDK objects (custom notifications, chat messages and broadcast messages) into
 * MsgItemBean rows for the chat screens, and supplies helpers for row layout, user lookup and
 * preview text. Each parser builds a new MsgItemBean, copies the common fields first and then
 * branches on a type code to fill the fields that type needs. Sender and receiver roles are set by
 * comparing account ids with UserConfig.getUserId(). Some branches also write shared state:
 * paid-media ids go into AppConfigData.imMessagePayMediaIdList and free media ids into
 * UserConfig.media_resources_id_list. Parsing failures are caught: the notification and broadcast
 * parsers return null, while the IM message parser returns whatever it filled before the failure.
 */
package com.video.videochat.im.utils

import android.content.Context
import android.text.TextUtils
import com.blankj.utilcode.util.GsonUtils
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.attachment.AudioAttachment
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.BroadcastMessage
import com.netease.nimlib.sdk.msg.model.CustomNotification
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.uinfo.UserService
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo
import com.video.basemodel.util.TimeManager
import com.video.videochat.R
import com.video.videochat.constants.AppConfigData
import com.video.videochat.constants.CustomNotificationConstant
import com.video.videochat.constants.MessageNotificationConstant
import com.video.videochat.constants.UserConfig
import com.video.videochat.constants.VideoNotificationConstant
import com.video.videochat.ext.onPayMedia
import com.video.videochat.im.ImMessageType
import com.video.videochat.im.activity.InitRvViewItemLayout
import com.video.videochat.im.bean.BroadCastBean
import com.video.videochat.im.bean.MsgContent
import com.video.videochat.im.bean.MsgItemBean
import com.video.videochat.utils.TimeUtils
import com.video.videochat.view.pagegridlayout.ILog

/**
 * Holds no fields of its own; all mutable state it touches lives in AppConfigData and UserConfig.
 */
object MsgUtils {

    /** Row layout of a chat message, chosen from its message type. */
    fun getItemLayoutId(item: MsgItemBean): Int {
        // Builds a new InitRvViewItemLayout on every call and passes 0 as its second argument.
        return InitRvViewItemLayout().invoke(item, 0)
    }


    /**
     *  通知解析
     */

    fun parseNotification2MsgItem(customNotification: CustomNotification): MsgItemBean? {
        // The time, sender and session id are copied before any parsing, so a non-P2P notification
        // or a null content still returns an item with just these three fields.
        val msgItem = MsgItemBean()
        msgItem.time = customNotification.time
        msgItem.senderId = customNotification.fromAccount
        msgItem.receiveId = customNotification.sessionId

        // Only peer-to-peer notifications have their JSON content decoded; other session types
        // skip the whole block.
        if (customNotification.sessionType == SessionTypeEnum.P2P) {
            try {
                val content = customNotification.content
                if (content != null) {
                    // Malformed JSON, or any other exception in the branches below, is caught at
                    // the end and makes the method return null rather than a partly filled item.
                    val msgContent: MsgContent = GsonUtils.fromJson(content, MsgContent::class.java)
                    msgItem.msgTag = msgContent.msgTypeCode
                    when (msgItem.msgTag) {

                        // The media id is recorded in the shared pay-media id list as a side
                        // effect of parsing, before the row is marked with itemType -1.
                        CustomNotificationConstant.NOTIFICATION_SYSTEM_PAY_MEDIA -> {//发送图片
                            AppConfigData.imMessagePayMediaIdList.add(msgContent.msgData?.id.toString())
                            msgItem.itemType = -1
                        }
                        // Comment and like notifications keep only the base fields and the tag;
                        // itemType is left at its default.
                        CustomNotificationConstant.DYNAMIC_MESSAGE_COMMENTS,
                        CustomNotificationConstant.DYNAMIC_MESSAGE_LIKE -> {
                        }

                        CustomNotificationConstant.USER_NEW_TOTAL_BROADCAST -> {//直播间广播处理
                            msgItem.content = msgContent.msgData?.messageBody
                        }

                        CustomNotificationConstant.PAY_VIP_OTHER_SUCCESS -> {//VIP支付成功
                            // Order details are copied only when msgData is present, but itemType
                            // is set to -1 either way.
                            msgContent?.msgData?.let {
                                msgItem.orderNo = it.orderNo
                                msgItem.payChannel = it.payChannel
                                msgItem.price = it.amount
                                msgItem.goodsType = it.goodsType
                            }

                            msgItem.itemType = -1
                        }


                        VideoNotificationConstant.NOTIFICATION_SYSTEM_CALL -> {//系统匹配提醒
                            // Here itemType -1 is set inside the let, so a notification without
                            // msgData keeps the default itemType, unlike the fake-video branch
                            // below.
                            msgContent.msgData?.let {
                                msgItem.targetSex = it.sex//匹配对象的性别
                                msgItem.targetAge = it.age//匹配对象的年龄

                                // receiveId is overwritten with the matched user's id, replacing
                                // the session id set at the top.
                                msgItem.receiveId = it.userId
                                msgItem.receiveNickName = it.nick
                                msgItem.price = it.price
                                msgItem.anchorAvatarUrl = it.avatarUrl
                                msgItem.itemType = -1
                            }
                        }
                        VideoNotificationConstant.NOTIFICATION_SYSTEM_FAKE_VIDEO -> {//伪直播的用户

                            msgContent.msgData?.let {
                                msgItem.receiveId = it.userId
                                msgItem.receiveNickName = it.nick
                                msgItem.anchorAvatarUrl = it.avatarUrl
                                msgItem.picUrl = it.firstVisit
                                msgItem.videoUrl = it.videoUrl
                            }
                            msgItem.itemType = -1
                        }

                        VideoNotificationConstant.MSG_USER_RECHARGE_TYPE -> {//充值
                            // A missing or zero sendTime falls back to server time; for example,
                            // sendTime 0 gives TimeManager.getServiceTime(), while 1700 stays
                            // 1700.
                            val sendTime = msgContent.msgData?.sendTime ?: 0L
                            msgItem.time = if (sendTime != 0L) {
                                sendTime
                            } else {
                                TimeManager.getServiceTime()
                            }
                        }

                        VideoNotificationConstant.VIDEO_CALL_MESSAGE_PORNOGRAPHIC -> {//色情的警告

                            msgContent.msgData?.let {
                                msgItem.recodeId = it.recodeId
                                msgItem.receiveId = it.userId
                            }
                        }

                        VideoNotificationConstant.MARKET_SPACE -> {//常规营销

                            msgContent.msgData?.let {
                                msgItem.title = it.title
                                msgItem.content = it.content
                                msgItem.button = it.button
                                msgItem.picUrl = it.picUrl
                                msgItem.closeButtonStatus = it.closeButtonStatus
                                msgItem.url = it.url
                                msgItem.linkType = it.linkType
                            }
                        }

                        VideoNotificationConstant.VIDEO_CALL_ANCHOR_MASS -> {}
                        VideoNotificationConstant.CALL_VIDEO_MSG -> {//被叫方接收信息

                            // The caller's details replace the receiver fields, and a
                            // startCallTime of 0 falls back to server time, so the row time is the
                            // call start rather than the notification time.
                            msgContent.msgData?.let {
                                msgItem.roomId = it.roomId//房间号
                                msgItem.recodeId = it.recodeId//id
                                msgItem.receiveId = it.userId//呼叫
                                msgItem.anchorAvatarUrl = it.userAvatarUrl//头像
                                msgItem.videoPicFrame = it.userPicFrame//试看图
                                msgItem.receiveNickName = it.userNickName//昵称
                                msgItem.price = it.videoPrice//视频价格
                                msgItem.time = if (it.startCallTime == 0L) {
                                    TimeManager.getServiceTime()
                                } else {
                                    it.startCallTime
                                }
                            }
                        }

                        VideoNotificationConstant.VIDEO_CALL_MATCH -> {//有人呼叫我


                            msgContent.msgData?.let {
                                msgItem.roomId = it.roomId
                                // This branch reads callRecordId, not recodeId, and stores the
                                // caller nick in nickName instead of receiveNickName.
                                msgItem.recodeId = it.callRecordId
                                msgItem.receiveId = it.userId
                                msgItem.anchorAvatarUrl = it.avatarUrl
                                msgItem.videoPicFrame = it.userPicFrame
                                msgItem.nickName = it.nick
                                msgItem.price = it.videoPrice
                                msgItem.targetSex = it.sex//匹配的性别
                                msgItem.language = it.lang//语言
                                msgItem.time = if (it.startCallTime == 0L) {
                                    TimeManager.getServiceTime()
                                } else {
                                    it.startCallTime
                                }
                            }
                        }

                        //接听主播取消，主播取消，直接用
                        VideoNotificationConstant.HANG_UP_MSG,
                        VideoNotificationConstant.BUSY_REFUSE_MSG,
                        VideoNotificationConstant.CANCEL_MSG,
                        VideoNotificationConstant.REFUSE_MSG -> {
                            // Hang-up, busy, cancel and refuse share one branch; the row time is
                            // replaced by videoTime only when a hangupType is present, otherwise
                            // the notification time stays.
                            if (msgContent.msgData != null) {
                                if (msgContent.msgData?.hangupType != null) {
                                    msgItem.hangupReason = msgContent.msgData?.hangupType!!//挂断原因
                                    msgItem.time = msgContent.msgData!!.videoTime
                                }

                                if (msgContent.msgData?.roomId != null) {
                                    msgItem.roomId = msgContent.msgData?.roomId
                                } else {
                                    // A missing room id is only logged; roomId keeps its default
                                    // value.
                                    ILog.i("msgContent.msgData?.roomId 为空")
                                }
                            } else {
                                ILog.i("msgContent.msgData 为空")
                            }

                        }
                        VideoNotificationConstant.VIDEO_ROOM_CLOSE -> {//房间关闭
                        }

                        else -> {
                            // Any tag not listed above is marked with itemType -1, the same value
                            // the pay-media, VIP, system-call and fake-video branches set.
                            msgItem.itemType = -1
                        }

                    }
                }
            } catch (e: Exception) {
                // The exception is discarded and no item is returned.
                return null
            }
        }

        return msgItem
    }


    /**
     * Converts a chat message into a row and never returns null: any exception is swallowed and
     * the item keeps the fields set before the failure. isShowTime and isShowOpenCoin are copied
     * onto the item without being read here.
     */
    fun parseIMMessage2MsgItem(mIMMessage: IMMessage, isShowTime: Boolean? = false, isShowOpenCoin: Boolean? = false): MsgItemBean {
        var userInfo: NimUserInfo? = null
        if (mIMMessage.fromAccount != null) {
            // getUserInfo reads the local cache; when nothing is cached it starts a fetch and this
            // call can still get null.
            userInfo = getUserInfo(mIMMessage.fromAccount!!)
        }

        val msgItem = MsgItemBean()

        msgItem.imMessage = mIMMessage
        msgItem.uuid = mIMMessage.uuid
        msgItem.time = mIMMessage.time
        msgItem.nickName = mIMMessage.fromNick
        msgItem.showTime = isShowTime
        msgItem.showCoinHint = isShowOpenCoin
        //当时送礼物时候不需要处理
        msgItem.senderId = if (TextUtils.isEmpty(mIMMessage.fromAccount)) UserConfig.getUserId() else mIMMessage.fromAccount

        try {
            if (userInfo == null) {
                // Without cached user info, the avatar falls back to the sendMsgUserAvatarUrl
                // extension value; userInfo's avatar is used whenever userInfo exists.
                if (mIMMessage.remoteExtension != null && mIMMessage.remoteExtension!!.containsKey("sendMsgUserAvatarUrl")) {
                    //未找到用户信息，从语音通话记录开数据中获取
                    msgItem.anchorAvatarUrl = mIMMessage.remoteExtension!!["sendMsgUserAvatarUrl"].toString()
                }
            } else {
                msgItem.anchorAvatarUrl = userInfo.avatar
            }


            msgItem.msgType = mIMMessage.msgType?.name
            // 7101 marks a sender in the blacklist; 0 means not blacklisted.
            msgItem.errorMessage = if (mIMMessage.isInBlackList) 7101 else 0//黑名单判断

            mIMMessage.status?.let {
                msgItem.sentStatus = it.value
            }
            //消息类型

            when (msgItem.msgType) {
                MsgTypeEnum.image.name -> {//如果是图片

                    msgItem.picUrl = if ((mIMMessage.attachment as? ImageAttachment)?.path.isNullOrEmpty()) {
                        (mIMMessage.attachment as? ImageAttachment)?.url
                    } else {
                        "file://${(mIMMessage.attachment as? ImageAttachment)?.path}"
                    }
                    // The comparison is case-sensitive; only an exact match with the current user
                    // id gives the user-side image row.
                    msgItem.type =
                        if (msgItem.senderId.equals(UserConfig.getUserId(), false)) {
                            ImMessageType.UserImage
                        } else {
                            ImMessageType.AnchorImage
                        }

                    // Media id, price, pay state, video detection and aspect ratio are all filled
                    // only when the message has a remote extension.
                    if (mIMMessage.remoteExtension != null) {
                        msgItem.mediaId = mIMMessage.remoteExtension!!["id"].toString()


                        if (mIMMessage.remoteExtension!!.containsKey("price")) {
                            val price = mIMMessage.remoteExtension!!.getValue("price").toString()
                            try {
                                // A price that is not an integer string leaves msgItem.price
                                // unchanged.
                                msgItem.price = price.toInt()
                            } catch (e: Exception) {
                            }


                            // A price of exactly "0" appends the media id to the comma-separated
                            // list; for example, list "a1" and media id "b2" give "a1,b2", and an
                            // empty list gives ",b2".
                            if (try {
                                    price == "0"
                                } catch (e: java.lang.Exception) {
                                    false
                                }
                            ) {


                                val buffer = StringBuffer()
                                buffer.append(UserConfig.media_resources_id_list)
                                buffer.append(",${msgItem.mediaId}")

                                UserConfig.media_resources_id_list = buffer.toString()

                            }
                        }
                        // An empty media id counts as already paid; otherwise onPayMedia decides.
                        msgItem.mediaIdPay = if (TextUtils.isEmpty(msgItem.mediaId)) {
                            true
                        } else {
                            onPayMedia(msgItem.mediaId!!)
                        }

                        //判断图片还是视频

                        if (mIMMessage.remoteExtension!!.containsKey("type")
                            && mIMMessage.remoteExtension!!.getValue("type") == "3"
                        ) {//视频

                            msgItem.videoUrl = mIMMessage.remoteExtension!!.getValue("videoUrl").toString()
                            // msgType is overwritten, so a video row carries the video type name
                            // even though the SDK message is an image.
                            msgItem.msgType = MsgTypeEnum.video.name
                            msgItem.imageUrlType = "video"
                        } else {
                            // Missing attachment dimensions become 0.
                            msgItem.imageWidth = (mIMMessage.attachment as? ImageAttachment)?.width ?: 0
                            msgItem.imageHeight = (mIMMessage.attachment as? ImageAttachment)?.height ?: 0
                            msgItem.imageUrlType = "photo"
                        }

                        //宽高比
                        (mIMMessage.attachment as? ImageAttachment)?.apply {
                            // The ratio is width over height as a double string; for example, 600
                            // by 800 gives "0.75". A height of 0 yields "Infinity", or "NaN" when
                            // both are 0, rather than throwing.
                            msgItem.picRatio = "${width * 1.0 / height}"
                        }

                    }
                }

                MsgTypeEnum.text.name -> {

                    msgItem.content = mIMMessage.content
                    msgItem.nickName = mIMMessage.fromNick
                    //系统通知
                    if (msgItem.imMessage?.remoteExtension?.containsKey(MessageNotificationConstant.NOTIFICATION_WANGYI_MSG) == true) {
                        // Notice values not matched below leave type unset.
                        when (msgItem.imMessage?.remoteExtension?.getValue(MessageNotificationConstant.NOTIFICATION_WANGYI_MSG)) {
                            MessageNotificationConstant.MSG_SEND_MINE_GIFT -> {//攻略用户 系统直接送的礼物
                                msgItem.type = ImMessageType.Gift
                                // getValue throws when giftUrl is absent; the outer catch then
                                // stops parsing, leaving the gift type already set.
                                msgItem.picUrl = (msgItem.imMessage?.remoteExtension?.getValue("giftUrl")).toString()
                                msgItem.effectUrl = msgItem.imMessage?.remoteExtension?.get("effectUrl")?.toString()
                            }

                            MessageNotificationConstant.MSG_CARD_MATCH_SUCCESS -> {//视频匹配成功
                                //  匹配成功后的按钮，显示的时间
                                msgItem.type = ImMessageType.VideoMatchSuccess
                                msgItem.receiveAvatarUrl = (msgItem.imMessage?.remoteExtension?.getValue("userAvatarUrl")).toString()
                                msgItem.receiveNickName = (msgItem.imMessage?.remoteExtension?.getValue("userNick")).toString()
                            }

                            MessageNotificationConstant.MSG_ATTENTION -> {//主播关注或者取消用户关注
                                // When the current user sent the follow notice, the row is
                                // FollowAnchor; when someone else sent it, FollowUser.
                                if (UserConfig.getUserId()
                                        .equals(msgItem.imMessage?.fromAccount, false)
                                ) {//用户
                                    msgItem.type = ImMessageType.FollowAnchor
                                } else {//主播
                                    msgItem.type = ImMessageType.FollowUser
                                }
                            }

                            MessageNotificationConstant.MSG_HANGUP_VIDEO -> {//主播拒绝，用户取消

                                // Call-record rows always have translation turned off.
                                msgItem.translation = false
                                if (msgItem.imMessage?.remoteExtension?.containsKey("time") == true) {
                                    // The time value is used only when it is stored as an Int; any
                                    // other type gives 0.
                                    msgItem.startCallTime = (msgItem.imMessage?.remoteExtension?.getValue("time") as? Int)?.toLong() ?: 0
                                }


                                // With a time key, the content is the text followed by the
                                // formatted duration, for example "Call ended: " plus
                                // TimeUtils.getDurationConversion(90); without one, it is the text
                                // alone.
                                msgItem.content = if (msgItem.imMessage?.remoteExtension?.containsKey("time") == true) {//视频通话的时间长度
                                    "${msgItem.imMessage?.remoteExtension?.getValue("text")}: ${TimeUtils.getDurationConversion(msgItem.startCallTime)}"
                                } else {
                                    (msgItem.imMessage?.remoteExtension?.getValue("text")).toString()
                                }

                                if (msgItem.imMessage?.remoteExtension?.containsKey("senderNeedShow") == true) {
                                    msgItem.senderNeedShow = (msgItem.imMessage?.remoteExtension?.getValue("senderNeedShow")).toString()
                                }

                                if (msgItem.imMessage?.remoteExtension?.containsKey("sendMsgUserId") == true) {


                                    //主播id 用户昵称 用户头像
                                    if ((msgItem.imMessage?.remoteExtension?.getValue("sendMsgUserId")).toString() == UserConfig.getUserId()) {

                                        msgItem.receiveId = UserConfig.getUserId()
                                        msgItem.type = ImMessageType.UserVideo
                                        msgItem.anchorAvatarUrl = userInfo?.avatar
                                        msgItem.nickName = userInfo?.name

                                    } else {

                                        // For the other side, avatar and name come from the
                                        // extension when present; otherwise the values set earlier
                                        // stay.
                                        msgItem.type = ImMessageType.AnchorVideo
                                        if (msgItem.imMessage?.remoteExtension?.containsKey("sendMsgUserAvatarUrl") == true) {
                                            msgItem.anchorAvatarUrl = (msgItem.imMessage?.remoteExtension?.getValue("sendMsgUserAvatarUrl")).toString()
                                        }
                                        if (msgItem.imMessage?.remoteExtension?.containsKey("sendMsgUserName") == true) {
                                            msgItem.nickName = (msgItem.imMessage?.remoteExtension?.getValue("sendMsgUserName")).toString()
                                        }


                                    }
                                } else {
                                    // A call record without sendMsgUserId is shown as a generic
                                    // Other row.
                                    msgItem.type = ImMessageType.Other
                                }

                            }


                        }
                    } else {//文本消息
                        // Plain text is split into user and anchor rows by the same case-sensitive
                        // sender check.
                        msgItem.type = if (msgItem.senderId.equals(UserConfig.getUserId(), false)) {
                            ImMessageType.UserText
                        } else {
                            ImMessageType.AnchorText
                        }
                    }
                }

                MsgTypeEnum.audio.name -> {//语音消息

                    msgItem.type = if (msgItem.senderId.equals(UserConfig.getUserId(), false)) {
                        ImMessageType.UserAudio
                    } else {
                        ImMessageType.AnchorAudio
                    }
                    // The attachment duration is divided by 1000 with integer division, so 4500
                    // gives 4 and a missing attachment gives 0.
                    msgItem.audioDuration =
                        ((mIMMessage.attachment as? AudioAttachment)?.duration ?: 0L) / 1000
                    msgItem.audioTime = TimeUtils.getDurationConversion(msgItem.audioDuration)

                    // A local path is preferred as is (no file prefix, unlike images); an empty
                    // path falls back to the remote url.
                    msgItem.audioUri = if (TextUtils.isEmpty((mIMMessage.attachment as? AudioAttachment)?.path)) {
                        (mIMMessage.attachment as? AudioAttachment)?.url
                    } else {
                        (mIMMessage.attachment as? AudioAttachment)?.path
                    }
                }
            }
        } catch (e: Exception) {
        }
        return msgItem
    }

    /**
     * 广播消息处理
     */
    fun onBroadcastMessageManageUtils(broadcastMessage: BroadcastMessage): MsgItemBean? {
        val msgItem = MsgItemBean()

        try {
            // Malformed JSON, or any other exception while filling fields, makes the method return
            // null.
            val broadCastBean = GsonUtils.fromJson(broadcastMessage.content, BroadCastBean::class.java)

            msgItem.broadcastMessageType = broadCastBean.type

            when (msgItem.broadcastMessageType) {

                // Type 1 takes the sender from the sender* fields, type 2 from the user* fields,
                // and any other type leaves the sender fields at their defaults.
                1 -> {
                    msgItem.apply {
                        senderId = broadCastBean.sender.toString()
                        senderAvatarUrl = broadCastBean.senderPortrait
                        senderNickName = broadCastBean.senderName
                    }
                }

                2 -> {
                    msgItem.apply {
                        senderId = broadCastBean.userId.toString()
                        senderAvatarUrl = broadCastBean.userPortrait
                        senderNickName = broadCastBean.userName
                    }
                }
            }

            // Receiver fields and the gift icon are copied for every broadcast type.
            msgItem.apply {
                receiveId = broadCastBean.receiver.toString()
                receiveAvatarUrl = broadCastBean.receiverPortrait
                receiveNickName = broadCastBean.receiverName
                picUrl = broadCastBean.giftIcon
            }
        } catch (e: Exception) {
            return null
        }

        return msgItem
    }


    /**
     * Returns cached NIM user info for the account. On a cache miss it starts fetchUserInfo and
     * returns the value of user right after the request is started, so the callback's assignment
     * only changes the local variable.
     */
    fun getUserInfo(anchorId: String): NimUserInfo? {
        val userService = NIMClient.getService(UserService::class.java)
        var user: NimUserInfo? = userService.getUserInfo(anchorId)
        //本地没有时从服务器获取
        if (null == user) {
            userService.fetchUserInfo(listOf(anchorId))
                .setCallback(object : RequestCallback<List<NimUserInfo?>?> {
                    override fun onSuccess(param: List<NimUserInfo?>?) {
                        // Only the first entry of a non-empty result is taken.
                        if (param != null && !param.isEmpty()) {
                            //获取成功
                            user = param[0]
                        }
                    }

                    // Failure and network errors are ignored, so user stays null.
                    override fun onFailed(code: Int) {
                        //获取失败
                    }

                    override fun onException(exception: Throwable) {
                        //网络异常
                    }
                })
        }
        return user
    }


    /**
     * Builds the preview text for a conversation from the message type name; non-text types map to
     * localized labels, and unknown types get the undefined label.
     */
    fun getMessageContent(type: String, content: String, context: Context, fromAccount: String): String {
        var messageContent: String
        if (type == MsgTypeEnum.text.toString()) {
            messageContent = content
        } else if (type == MsgTypeEnum.image.toString()) {// 图片消息
            var mIMMessage: IMMessage? = null
            var message: String? = null
            // The last P2P message from fromAccount is queried to tell video from photo; the
            // content argument is not used in this case.
            mIMMessage = NIMClient.getService(MsgService::class.java).queryLastMessage(fromAccount, SessionTypeEnum.P2P)

            mIMMessage?.remoteExtension?.let {
                // A missing type key becomes an empty string, which leads to the photo label.
                message = (it["type"] ?: "").toString()
            }
            if (!message.isNullOrEmpty()) {
                // The video label is used only when the type value's string form is "3"; every
                // other value gives the photo label.
                if (mIMMessage?.remoteExtension?.getValue("type").toString() == "3") {
                    messageContent = context.getString(R.string.text_video)
                } else {
                    messageContent = context.getString(R.string.text_photo)
                }
            } else {
                messageContent = context.getString(R.string.text_photo)
            }


        } else if (type == MsgTypeEnum.image.toString()) {
            messageContent = context.getString(R.string.text_photo)
        } else if (type == MsgTypeEnum.audio.toString()) {
            messageContent = context.getString(R.string.text_voice)
        } else {
            // Any type other than text, image and audio falls back to the undefined-message label.
            messageContent = context.getString(R.string.text_undef)
        }
        return messageContent
    }

}
