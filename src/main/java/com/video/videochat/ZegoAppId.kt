package com.video.videochat

import com.video.videochat.utils.AESUtils

//秘钥管理
enum class ZegoAppId(var value: Long) {
    LOCAL_ZEGO_APP_ID(0),
    TEST_ZEGO_APP_ID(0),
    PRE_ZEGO_APP_ID(0),
    /**
     * Non-publish IDs are 0. parseLong throws if the decoded text is not a number, which fails
     * enum initialisation.
     */
    PUBLISH_ZEGO_APP_ID(
        java.lang.Long.parseLong(
            AESUtils.decodeBody(
                "dWjkarw18JQ%2Bx76kkt0SaXPTeIYjV098eO64s3rDuodDNDzHnzE%3D%0A",
                "YOUR_DECODE_KEY"
            )
        )
    ),
}
