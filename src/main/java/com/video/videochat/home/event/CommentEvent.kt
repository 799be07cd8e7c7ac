/*
 * Holds a comment result and a position, defaulting to false and -1.
 */
package com.video.videochat.home.event

data class CommentEvent (
    var commentSuccess: Boolean = false,
    val position: Int? = -1
)
