package com.video.videochat.video.bean

/**
 * @describe 视频通话交互数据
 */
data class VideoCallInteractBean(
    var roomId: String?,
    var userId: String,
    var otherUserId: String,
    var callOut: Boolean = true, //是否是主叫
    var recordId: String = "",
    var time: Long = 0, //开始通话的时间戳
    var openWaitVideo: Boolean = false, //是否开启等待视频
    var receiveFirstFrame: Boolean = false, //是否已经收到对方的第一帧
    var publishFirstFrame: Boolean = false, //是否已经推送出去第一帧
)
