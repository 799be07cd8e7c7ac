/*
 * Type strings for server-pushed message notifications, decoded the same way as the custom
 * notification constants. Each lazy property calls AESUtils.decodeBody once on first read and
 * keeps the result. Because the values exist only after decoding at runtime, they cannot be const
 * and are not usable in annotations.
 */
package com.video.videochat.constants

import com.video.videochat.utils.AESUtils

object MessageNotificationConstant {

    // ==================== 服务端推送消息 ====================

    //网易消息 服务端推送消息
    val NOTIFICATION_WANGYI_MSG by lazy {
        AESUtils.decodeBody("xeoVDttciqpO3%2Bx%2FjFTYS1u9Yf2G8VszaIhcPXZzwlnu%2FLCPeZzBB8E%3D%0A", "YOUR_AES_KEY")
    }

    //自定义关注消息
    val MSG_ATTENTION by lazy {
        AESUtils.decodeBody("OwiA%2F8j708ULJOZSQjnvXLxs%2FbtAKw7%2BB7gVQvVyDc%2FhouCa%2FdTQndCadg%3D%3D%0A", "YOUR_AES_KEY")
    }

    //自定义通知  卡片匹配成功
    val MSG_CARD_MATCH_SUCCESS by lazy {
        AESUtils.decodeBody("i33CZVJjohOQPN56fnOlP%2B%2B%2FELOggB5vvfDoIwmXolsM134M%2FX7eA5hgRUeu7eam6Q%3D%3D%0A", "YOUR_AES_KEY")
    }

    //自定义通知 发送礼物
    val MSG_SEND_MINE_GIFT by lazy {
        AESUtils.decodeBody("Zmecn6x25ePnCRxnvOY0QBLKt%2B4Er%2FDPb%2B3WLrQAsZJSuW7YYLrPZ378%0A", "YOUR_AES_KEY")
    }

    //自定义通知 挂断视频
    val MSG_HANGUP_VIDEO by lazy {
        AESUtils.decodeBody("hwSimgms3REHZfLHZxrY6HVN%2F4F3IuMnuvq2fuH%2Fn2l2DD3YU24RwYmvGSqL%0A", "YOUR_AES_KEY")
    }
}
