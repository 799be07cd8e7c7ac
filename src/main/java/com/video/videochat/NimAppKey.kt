/*
 * Holds the NIM app key for each environment; the publish entry is decoded by AESUtils.decodeBody
 * when the enum class initialises.
 */
package com.video.videochat

import com.video.videochat.utils.AESUtils

//秘钥管理
enum class NimAppKey(var value: String) {
    LOCAL_NIM_APP_KEY(""),
    TEST_NIM_APP_KEY(""),
    PRE_NIM_APP_KEY(""),
    PUBLISH_NIM_APP_KEY(
        AESUtils.decodeBody(
            "pJFUKomckasrAuTpQ8StzPDsi8k%2BaQVI0%2BTfpG8dZ07d1UF8IlGSlrB7qe%2FMXbTsNrmehlsqj9MM%0Ax9OY%0A",
            "YOUR_DECODE_KEY"
        )
    ),
}
