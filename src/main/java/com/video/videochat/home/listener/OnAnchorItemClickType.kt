/*
 * Codes that tell a video-call button tap apart from a tap on an anchor item.
 */
package com.video.videochat.home.listener

object OnAnchorItemClickType{
    //视频通话按钮被点击
    const val ON_CALL_VIDEO_CLICK = 0x01
    //item 被点击
    const val ON_ITEM_CLICK = 0x02
}
