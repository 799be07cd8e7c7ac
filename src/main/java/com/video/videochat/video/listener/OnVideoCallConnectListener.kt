/*
 * Callbacks for the answer and hang-up buttons while a call rings.
 */
package com.video.videochat.video.listener

/**
 * 视频拨打等待时
 */
interface OnVideoCallConnectListener {
    fun onAnswerVideoClick()
    fun onHangUpClick()
}
