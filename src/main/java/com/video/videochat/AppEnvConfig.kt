/*
 * Holds the API base URL. API_ENV_URL starts as the publish URL and is replaced by App.initEnv
 * when a saved URL is non-empty. ENV_LIST gives the candidates in the order local, test, pre and
 * publish.
 */
package com.video.videochat

object AppEnvConfig {
    private const val TEST_ENV_URL = ""
    private const val PRE_ENV_URL = ""
    private const val PUBLISH_ENV_URL = "https://api.sample-host.example"
    private const val LOCAL_ENV_URL = ""

     var API_ENV_URL:String = PUBLISH_ENV_URL
    const val CDN_DOMAIN="https://cdn-media.sample-host.example"



    val ENV_LIST: List<String> by lazy {
        mutableListOf(
            LOCAL_ENV_URL,
            TEST_ENV_URL,
            PRE_ENV_URL,
            PUBLISH_ENV_URL
        )
    }
}
