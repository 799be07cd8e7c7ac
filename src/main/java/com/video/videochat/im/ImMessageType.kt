/*
 * Enum of thirteen message kinds; reordering constants changes each one's ordinal.
 */
package com.video.videochat.im

enum class ImMessageType {
    AnchorText,
    AnchorImage,
    AnchorAudio,
    UserText,
    UserImage,
    UserAudio,
    FollowAnchor,
    FollowUser,
    Gift,
    UserVideo,
    AnchorVideo,
    VideoMatchSuccess,
    Other,
}
