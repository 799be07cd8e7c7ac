package com.video.videochat.video.event

/**
 * 直播间关注用户事件
 */
data class FollowUserEvent(
    var statue: Int
)
