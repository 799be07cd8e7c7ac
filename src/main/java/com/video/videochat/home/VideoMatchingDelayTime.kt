/*
 * Lists delay lengths in milliseconds as enum entries; PB_WAITING_TIME is 5000 ms, i.e. five
 * seconds.
 */
package com.video.videochat.home

/**
 * 视频匹配相关延时（毫秒），used with the VideoMatchingMsg of the same name.
 */
enum class VideoMatchingDelayTime(@JvmField val time: Long) {
    // Fallback wait for the matched video to start playing before the avatar is shown instead
    PB_WAITING_TIME(5000L),
    ;

    // time is a JvmField, so this accessor-style getter can be declared as well.
    fun getTime(): Long = time
}
