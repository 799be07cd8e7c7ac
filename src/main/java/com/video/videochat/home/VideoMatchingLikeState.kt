/*
 * LIKE takes IntegerType.Zero's index and UN_LIKE takes One's; state is mutable.
 */
package com.video.videochat.home

import com.video.videochat.constants.IntegerType

/**
 * 点赞状态
 */
enum class VideoMatchingLikeState(var state: Int) {
    LIKE(IntegerType.Zero.index),//点赞
    UN_LIKE(IntegerType.One.index),//未点赞
}
