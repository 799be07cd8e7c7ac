package com.video.videochat

import com.video.videochat.utils.AESUtils

//秘钥管理
enum class ZegoAppId(var value: Long) {
    LOCAL_ZEGO_APP_ID(0),
    TEST_ZEGO_APP_ID(0),
    PRE_ZEGO_APP_ID(0),
    /**
     * Non-publish IDs are 0. A decoded text that is not a number gives 0 as well, so enum
     * initialisation does not fail.
     */
    PUBLISH_ZEGO_APP_ID(
        (
            AESUtils.decodeBody(
                "dWjkarw18JQ%2Bx76kkt0SaXPTeIYjV098eO64s3rDuodDNDzHnzE%3D%0A",
                "YOUR_DECODE_KEY"
            )
        ).toLongOrNull() ?: 0
    ),
}
