/*
 * Lists one key string per environment; value is a var, so a key assigned at run time is seen by
 * every reader of that constant.
 */
package com.video.videochat

//秘钥管理
enum class AESAppKey(var value: String) {
    /**
     * The API body keys (AES-GCM, 16/24/32 characters). None is part of this checkout, so all are
     * empty; the key in use comes from the app's settings (AppConfigData.aesKey, written by
     * EnvSwitcherActivity), which App.initEnv applies to AppKey.AES_KEY at start.
     */
    LOCAL_AES_KEY(""),
    TEST_AES_KEY(""),
    PRE_AES_KEY(""),
    PUBLISH_AES_KEY(""),
}
