/*
 * Sends a one-to-one NIM custom notification whose content is a JSON object holding msgTypeCode
 * and, if data is given, a nested msgData.
 */
package com.video.videochat.utils

import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.CustomNotification
import com.netease.nimlib.sdk.msg.model.CustomNotificationConfig
import org.json.JSONObject

object MsgHelper {

    fun sendVideoMsg(receiverId: String?, msgTypeCode: String?, data: JSONObject? = null) {
        // With a null receiver, nothing is sent and nothing is reported.
        receiverId ?: return
        val bean = CustomNotification()
        //接收人id
        bean.sessionId = receiverId
        //会话窗口类型，这里是个人
        bean.sessionType = SessionTypeEnum.P2P
        val msgData = JSONObject()
        // org.json drops a key whose value is null, so a null msgTypeCode leaves the field out.
        msgData.put("msgTypeCode", msgTypeCode)
        data?.apply {
            msgData.put("msgData", this)
        }
        bean.content = msgData.toString()
        // Only receivers who are online get it, with push and unread counting turned on below.
        bean.isSendToOnlineUserOnly = true

        val config = CustomNotificationConfig()
        config.enablePush = true
        config.enableUnreadCount = true

        bean.config = config
        NIMClient.getService(MsgService::class.java).sendCustomNotification(bean)
    }

}
