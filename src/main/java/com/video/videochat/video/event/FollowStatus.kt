/*
 * Follow states with the integer the isFocusOn flags use: 1 followed, 0 not.
 */
package com.video.videochat.video.event

/**
 * Follow state carried by FollowUserEvent.statue; same values as the isFocusOn flags (1 = followed).
 */
enum class FollowStatus(val status: Int) {
    FOLLOWED(1),
    UNFOLLOWED(0),
}
