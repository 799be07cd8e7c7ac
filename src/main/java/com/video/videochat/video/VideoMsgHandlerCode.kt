/*
 * Gathers distinct integer identifiers for video-call events: call start, billing timer, recharge
 * countdown end, stream timeout, picture check, answering, heartbeats and call delays.
 */
package com.video.videochat.video

object VideoMsgHandlerCode {
    const val MESSAGE_CODE_CALL_VIDEO = 10010//视频呼叫
    const val MESSAGE_CODE_TIME = 10011//计费计时
    const val RECHARGE_DOWN_TIME_CODE = 10013//充值倒计时落幕
    const val PLAYING_STREAM_TIME_OUT = 10015 //拉流超时(播放和預覽超时上报数据)
    const val PICTURE_CHECK = 10016 //图片检测

    const val RECEIVE_VIDEO = 10019 //接听视频
    const val SEND_HEARTBEAT_MSG = 10020//发送心跳
    const val RECEIVE_HEARTBEAT_TIMEOUT = 10021//接收心跳超时

    const val RECEIVE_HEARTBEAT_MSG = 10022//接收心跳

    /**
     * Caller-side and anchor-side call delays get separate codes.
     */
    const val SEND_VIDEO_CALL_DELAY_MSG = 10023//用户发起视频通话延迟
    const val ANCHOR_RECEIVE_VIDEO_CALL_DELAY_MSG = 10024//接通视频通话延迟
}
