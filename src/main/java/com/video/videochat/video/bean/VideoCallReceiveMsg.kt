package com.video.videochat.video.bean

/**
 * @describe 收到视频通话的状态数据
 */
data class VideoCallReceiveMsg(
    var receiveVideo : Boolean = false, //是否已经收到视频
    var showActivity : Boolean = false, //是否已经展示了前台的Activity
    var receiveCall : Boolean = false, //是否已经收到呼叫
    var startPlayingStream : Boolean = false, //是否已经开始拉流
    @set:JvmName("sendMsgDelay") var sendMsgDelay :Boolean = false,
    var videoConnectingDelay : Boolean = false
) {
    // Accessor-style form of the sendMsgDelay setter (its JVM name is renamed above).
    fun setSendMsgDelay(value: Boolean) { sendMsgDelay = value }
}
