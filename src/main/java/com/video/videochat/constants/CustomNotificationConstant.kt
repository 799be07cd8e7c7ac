/*
 * Holds the type strings for custom notifications, each produced by AESUtils.decodeBody from an
 * encoded literal and a key. Every value is a lazy property, so decoding runs once on first read
 * and the result is reused afterwards. Any exception thrown while decoding reaches whichever code
 * reads that property first.
 */
package com.video.videochat.constants

import com.video.videochat.utils.AESUtils

//定制化通知所需常量
object CustomNotificationConstant {
    val USER_NEW_TOTAL_BROADCAST by lazy {
        AESUtils.decodeBody("VF3xU0uN9SNW3k626TBhurCYGUSCI1v9KrBR6M114bsOcr05HN0PLDwGBQ%3D%3D%0A", "YOUR_AES_KEY")
    }

    //自定义通知   充值
    val PAY_VIP_OTHER_SUCCESS by lazy {
        AESUtils.decodeBody("ygk6vnpDLdu2QbJYHfR6vn5ssB9BfDkC45zOSwYpnYpZqv8Ps%2BOaoMm1LN2z%0A", "YOUR_AES_KEY")
    }

    //自定义通知  动态评论
    val DYNAMIC_MESSAGE_COMMENTS by lazy {
        AESUtils.decodeBody("pTw3CXYQyYwnZXnGfKY8n9%2FCD%2FHUdD41URR5mcVIfX8UhDWAGg4zQ5DGqkNeXQb%2FmQ%3D%3D%0A", "YOUR_AES_KEY")
    }

    //自定义通知 动态点赞
    val DYNAMIC_MESSAGE_LIKE by lazy {
        AESUtils.decodeBody("OOzOke7HAtF9FgMtWL7L84OBsoOAUt6HQLJ02UVSgc0G8lK0IDxdPfFlezh0%0A", "YOUR_AES_KEY")
    }

    //自定义通知 系统消息
    val NOTIFICATION_SYSTEM_PAY_MEDIA by lazy {
        AESUtils.decodeBody("sVhQFNhn%2BNOG0zdUh%2FcQPazUrkVU%2BG5YDxFbssKKhnwlfJMCAf5e4XE1Udk%3D%0A", "YOUR_AES_KEY")
    }

    val ALBUM_ANTISPAM by lazy {
        AESUtils.decodeBody("LahEiXBIoouVSo0zdE887q7lHoHbT1Ysn7q928QCJrxhYXQJBICeoGm6%0A", "YOUR_AES_KEY")
    }
    /**
     * A compile-time constant, unlike the decoded values above, so it can be used in annotations
     * and other constant contexts.
     */
    const val MESSAGE_DELETE_ITEM = -1
}
