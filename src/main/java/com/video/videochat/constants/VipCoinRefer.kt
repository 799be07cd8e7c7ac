/*
 * Groups jump-target values, each decoded with AESUtils.decodeBody on first read and then kept for
 * the life of the process.
 */
package com.video.videochat.constants

import com.video.videochat.utils.AESUtils

// 金币/会员共用的入口，各值在首次访问时解密
object VipCoinRefer {
    /**
     * Same scheme as CoinRefer/VipRefer: each value is stored encrypted and decoded once, on first
     * read. The encoded values and their key are not part of this checkout; the entries keep the
     * placeholder key, so they decode to "".
     */
    val JUMP_ANCHOR_LIST_BANNER by lazy { AESUtils.decodeBody("", "YOUR_DECODE_KEY") }

    /**
     * Kotlin lazy defaults to synchronized mode, so concurrent first reads decode once; if
     * decodeBody throws, nothing is cached and the next read tries again.
     */
    val JUMP_FLOATING_BUTTON by lazy { AESUtils.decodeBody("", "YOUR_DECODE_KEY") }

    val JUMP_H5_APP by lazy { AESUtils.decodeBody("", "YOUR_DECODE_KEY") }

    val JUMP_NOTIFICATION by lazy { AESUtils.decodeBody("", "YOUR_DECODE_KEY") }

    val JUMP_NOTIFICATION_BANNER by lazy { AESUtils.decodeBody("", "YOUR_DECODE_KEY") }

    val JUMP_PRIVATE_MSG by lazy { AESUtils.decodeBody("", "YOUR_DECODE_KEY") }

    val JUMP_QUERY_ORDER by lazy { AESUtils.decodeBody("", "YOUR_DECODE_KEY") }

    val JUMP_SUBSCRIPT_LIST by lazy { AESUtils.decodeBody("", "YOUR_DECODE_KEY") }

    val JUMP_SYSTEM_NOTICE by lazy { AESUtils.decodeBody("", "YOUR_DECODE_KEY") }

    val JUMP_VIDEO_MATCH_FROZEN by lazy { AESUtils.decodeBody("", "YOUR_DECODE_KEY") }
}
