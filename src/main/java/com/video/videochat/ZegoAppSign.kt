/*
 * Holds the ZEGO app sign for each environment; the publish entry is decoded by
 * AESUtils.decodeBody when the enum class initialises, and AppKey reads these values.
 */
package com.video.videochat

import com.video.videochat.utils.AESUtils

//秘钥管理
enum class ZegoAppSign(var value: String) {
    LOCAL_ZEGO_APP_SIGN(""),
    TEST_ZEGO_APP_SIGN(""),
    PRE_ZEGO_APP_SIGN(""),
    PUBLISH_ZEGO_APP_SIGN(
        AESUtils.decodeBody(
            "uVG6CzxNc5Th0OwaskIuF9NeSc%2FbtEMqCGmXsYslNjdDobfxFNEIlFWwsPzEvWi5pTfKficuCBVq%0A%2BLlIvSajEniLEo0J6jaAEzSmDcuecfAg%2FtkLni%2FFu5OhAGI%3D%0A",
            "YOUR_DECODE_KEY"
        )
    ),
}
