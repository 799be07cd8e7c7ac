/*
 * Holds the shared setup for objects that send events through the Aliyun log producer. It decodes
 * connection values with AESUtils.decodeBody, keeps a client slot and one reusable Log record, and
 * calls the subclass's init() from its constructor so that each subclass can build its own client.
 */
package com.video.videochat.utils.log

import com.aliyun.sls.android.producer.Log
import com.aliyun.sls.android.producer.LogProducerClient
import com.video.videochat.utils.AESUtils

abstract class BaseAliLog {
    var mLogClient: LogProducerClient? = null

    /**
     * 测试环境
     */
    val DEV_URL: String = AESUtils.decodeBody("cQEUSGxMhWzGlRzk3oA1G3IdnGvLf3141hzZmB4bW3XZM9SI8RWCcx5eqg0bT9NRPkYWYskq7rID%0AxXwMfnUzow%3D%3D%0A", "YOUR_AES_KEY")

    val PROD_URL: String = AESUtils.decodeBody("Hj8kUdZsqhfAz1CCzxva8xnSaJqu2vc%2B2JOz5NIj4JizG9I8ddLaOoJTsd%2FOhmKMOxRC6PmdGutc%0AGn870iOzmdE%3D%0A", "YOUR_AES_KEY")

    val ACCESS_KEY_ID: String = AESUtils.decodeBody("XojUGLMERxycSAh%2F8imNSDQMvrRgvVwZAESBFuXhcmwLgt0nOZgrXd4sJLfpSZppwoWz2Q%3D%3D%0A", "YOUR_AES_KEY")
    val ACCESS_KEY_SECRET: String = AESUtils.decodeBody("rWVGgfPa%2FTdhQCd1C1iGV6roQJ%2Bc1g2Xcj8qQJAVRR1CYRb86C86QKY%2FwVJHVqo6QB3qm%2FnX2U9f%0AXQ%3D%3D%0A", "YOUR_AES_KEY")

    /**
     * The production URL is used as the endpoint, while DEV_URL holds the test-environment value.
     */
    val END_POINT = PROD_URL


    //测试环境
    private val DEV_POINT: String = AESUtils.decodeBody("Fa48pSoSI1ObuvrWlkajbkANaoDNwG754Kt7%2BED%2F38YtVHYxrKvJZA%3D%3D%0A", "YOUR_AES_KEY")

    //正式环境
    private val PROD_POINT: String = AESUtils.decodeBody("YLDk%2FCzkdpHwyafqQ%2FSNuIpd7OIwnd%2FTep8FDu6kPSQRxn%2ForHzE0g%3D%3D%0A", "YOUR_AES_KEY")
    val LOG_PROJECT_NAME = PROD_POINT

    /**
     * 阿里云 上传日志
     */
    val mLog: Log by lazy {
        Log()
    }

    /**
     * This block is declared after every property initializer, so the decoded values are already
     * set when init() runs.
     */
    init{
        init()
    }
    abstract fun init()
}
