package com.video.videochat.video.event

/**
 * 视频对方已退出应该挂断电话
 */
class VideoCallExitEvent
