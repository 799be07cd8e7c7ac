package com.video.videochat.video.bean

/**
 * @describe 视频通话跑马灯数据
 */
data class VideoCallMarqueeBean(
    var picRes : Int,
    var textRes : Int
)
