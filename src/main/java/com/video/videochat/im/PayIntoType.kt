/*
 * Pairs each purchase kind with an Int index read from IntegerType constants.
 */
package com.video.videochat.im

import com.video.videochat.constants.IntegerType

enum class PayIntoType(val index: Int) {
    CoinOnce(IntegerType.Zero.index),//金币购买
    MemberOnce(IntegerType.One.index),//会员购买
    MemberSubscribe(IntegerType.Two.index),//会员订阅
    CoinSubscribe(IntegerType.Three.index),//金币订阅
    MatchCardSubscribe(IntegerType.Four.index),//匹配卡订阅
    CoinAdvertising(IntegerType.Five.index),//广告金币
    /**
     * MatchCardOnce takes IntegerType.Eight, skipping Six and Seven; index and ordinal are
     * separate values.
     */
    MatchCardOnce(IntegerType.Eight.index);//匹配卡一次性订阅

}
