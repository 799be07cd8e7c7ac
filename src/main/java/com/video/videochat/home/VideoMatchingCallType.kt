/*
 * Each match call type stores an IntegerType entry's index in remark, which is a var shared by
 * every user of that entry.
 */
package com.video.videochat.home

import com.video.videochat.constants.IntegerType

/**
 * 视频匹配呼叫类型
 */
enum class VideoMatchingCallType(var remark: Int) {
    NORMAL_TYPE(IntegerType.Zero.index),//普通
    LIKE1_TYPE(IntegerType.One.index),//点赞匹配
    LIKE2_TYPE(IntegerType.Two.index),//点赞匹配
    EXPLODING_LIGHTS_TYPE(IntegerType.Three.index),//爆灯匹配
    MARKETING_TYPE(IntegerType.Four.index),//营销捆绑匹配
}
