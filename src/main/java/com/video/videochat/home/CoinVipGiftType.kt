/*
 * Each purchase type stores an IntegerType entry's index as its value, rather than its own
 * ordinal.
 */
package com.video.videochat.home

import com.video.videochat.constants.IntegerType

enum class CoinVipGiftType(val value: Int) {
    COIN(IntegerType.One.index),
    VIP(IntegerType.Two.index),
    GIFT(IntegerType.Three.index),
    SIGN(IntegerType.Four.index),
    COIN_SUBSCRIBE(IntegerType.Five.index),
    GOOGLE_PAY(IntegerType.Six.index),
    ;
}
