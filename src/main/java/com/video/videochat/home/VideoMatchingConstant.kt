/*
 * Message codes 10010 to 10016 repeat the numbers in VideoMatchingMsg, so both must change
 * together.
 */
package com.video.videochat.home

/**
 * 视频匹配常量
 */
object VideoMatchingConstant {
    const val VIDEO_MATCH_PROGRESS = 10010
    const val VIDEO_WAITING_TIME = 10011
    const val VIDEO_SIZE_LOVE = 10012
    const val VIDEO_MATCH_SUCCESS = 10013

    const val PB_EXPLOSIVE_LAMP = 10014//进度条爆灯
    const val PB_EXPLOSIVE_LAMP_WAITING_TIME = 10015//爆灯时间
    const val PB_PROMOTIONAL_ITEMS = 10016//营销商品
}
