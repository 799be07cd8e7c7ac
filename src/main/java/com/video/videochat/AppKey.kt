/*
 * Holds one value per environment from the ZegoAppId, ZegoAppSign, NimAppKey and AESAppKey enums,
 * always in the order local, test, pre, publish. Because the order is the same in every list, one
 * index picks matching entries across all four lists. The single-value vars below start at the
 * publish entries and can be reassigned at runtime.
 */
package com.video.videochat

import kotlin.collections.mutableListOf

object AppKey {
    /**
     * Index 0 is local, 1 test, 2 pre and 3 publish. The type is declared as List even though a
     * mutable list builds it, and the list is built on first access.
     */
    val ZEGO_APP_ID_LIST: List<Long> by lazy {
        mutableListOf(
            ZegoAppId.LOCAL_ZEGO_APP_ID.value,
            ZegoAppId.TEST_ZEGO_APP_ID.value,
            ZegoAppId.PRE_ZEGO_APP_ID.value,
            ZegoAppId.PUBLISH_ZEGO_APP_ID.value
        )
    }
    val ZEGO_APP_SIGN_LIST: List<String> by lazy {
        mutableListOf(
            ZegoAppSign.LOCAL_ZEGO_APP_SIGN.value,
            ZegoAppSign.TEST_ZEGO_APP_SIGN.value,
            ZegoAppSign.PRE_ZEGO_APP_SIGN.value,
            ZegoAppSign.PUBLISH_ZEGO_APP_SIGN.value
        )
    }
    val NIM_APP_KEY_LIST: List<String> by lazy {
        mutableListOf(
            NimAppKey.LOCAL_NIM_APP_KEY.value,
            NimAppKey.TEST_NIM_APP_KEY.value,
            NimAppKey.PRE_NIM_APP_KEY.value,
            NimAppKey.PUBLISH_NIM_APP_KEY.value
        )
    }
    val AES_KEY_LIST: List<String> by lazy {
        mutableListOf(
            AESAppKey.LOCAL_AES_KEY.value,
            AESAppKey.TEST_AES_KEY.value,
            AESAppKey.PRE_AES_KEY.value,
            AESAppKey.PUBLISH_AES_KEY.value
        )
    }

    /**
     * Starts equal to ZEGO_APP_ID_LIST[3], the publish entry.
     */
    var ZEGO_APP_ID: Long = ZegoAppId.PUBLISH_ZEGO_APP_ID.value

    var ZEGO_APP_SIGN: String = ZegoAppSign.PUBLISH_ZEGO_APP_SIGN.value

    var NIM_APP_KEY: String = NimAppKey.PUBLISH_NIM_APP_KEY.value

    /**
     * AES_KEY_NORMAL and AES_KEY both start from the same publish key, so they differ only after
     * one of them is reassigned.
     */
    var AES_KEY_NORMAL: String = AESAppKey.PUBLISH_AES_KEY.value

    var AES_KEY: String = AESAppKey.PUBLISH_AES_KEY.value
}
