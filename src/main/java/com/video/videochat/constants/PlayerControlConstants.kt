/*
 * Pairs each player tag with a numeric position: match 1, call center 2.
 */
package com.video.videochat.constants

object PlayerControlConstants {
    const val VIDEO_MATCH_TAG = "video_match_tag"
    const val VIDEO_CALL_CENTER_TAG = "video_call_center_tag"
    const val VIDEO_MATCH_POSITION = 1
    const val VIDEO_CALL_CENTER_POSITION = 2
}
