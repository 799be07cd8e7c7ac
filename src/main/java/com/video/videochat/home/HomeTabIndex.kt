/*
 * Ties each home tab to an IntegerType index; index is a var, so it can change at runtime.
 */
package com.video.videochat.home

import com.video.videochat.constants.IntegerType

enum class HomeTabIndex(var index: Int) {
    VIDEO_MATCHING(IntegerType.Zero.index),
    ANCHOR_LIST(IntegerType.One.index),
    DYNAMIC_LIST(IntegerType.Two.index),
    MESSAGE(IntegerType.Three.index),
    MINE(IntegerType.Four.index),
}
