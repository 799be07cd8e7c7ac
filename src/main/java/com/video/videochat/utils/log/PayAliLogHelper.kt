/*
 * Records VIP and payment page events to an Aliyun log store. Building the object through
 * BaseAliLog runs init(), which creates mLogClient from the decoded endpoint, the project, a store
 * name and the access keys; if that throws, the client stays null and later logs are dropped.
 * Callers set an event source, then call trackVipPage. That method rebuilds the shared mLog record
 * from the common fields plus each optional value that is non-null, and queues it.
 */
package com.video.videochat.utils.log

import com.aliyun.sls.android.producer.LogProducerClient
import com.aliyun.sls.android.producer.LogProducerConfig
import com.video.basemodel.util.TimeManager
import com.video.videochat.constants.UserConfig
import com.video.videochat.utils.AESUtils
import com.video.videochat.utils.NetworkStateHelper
import com.video.videochat.utils.TimeUtils

object PayAliLogHelper : BaseAliLog() {
    /**
     * VIP 弹窗入口
     */

    private var mEventSource: String? = null


    override fun init() {
        try {
            val config = LogProducerConfig(
                END_POINT,
                LOG_PROJECT_NAME,
                AESUtils.decodeBody("OFVYnHbhErg1XAehhZg%2BDzfEGvPZRgNU7EAqh%2FZ385gYOspJDq1U2ldfFQ%3D%3D%0A", "YOUR_AES_KEY"),
                ACCESS_KEY_ID,
                ACCESS_KEY_SECRET
            )
            mLogClient = LogProducerClient(config)
        } catch (e: Exception) {

        }
    }

    fun setEventSource(eventSource: String?) {
        mEventSource = eventSource
    }

    // Property form of setEventSource(), renamed on the JVM so both can be declared.
    var eventSource: String?
        get() = mEventSource
        @JvmName("eventSource") set(value) = setEventSource(value)

    fun trackVipPage(
        eventKey: String? = null,
        productId: String? = null,
        googlePayResult: String? = null,
        googlePayErrorCode: String? = null,
    ) {
        // The one mLog instance is shared across calls, so clearing it first keeps fields from an
        // earlier event, such as a product_id, out of this record.
        mLog.content.clear()
        putPubParams()
        // The source stays until it is replaced, so after setEventSource(VipPage.MINE_CLICK_VIP)
        // every later trackVipPage call includes that entry.
        if (mEventSource != null) {
            mLog.putContent("event_source", mEventSource!!)
        }
        if (eventKey != null) {
            mLog.putContent("event_key", eventKey)
        }

        if (productId != null) {
            mLog.putContent("product_id", productId)
        }

        if (googlePayResult != null) {
            mLog.putContent("googlepay_result", googlePayResult)
        }

        if (googlePayErrorCode != null) {
            mLog.putContent("googlepay_errorcord", googlePayErrorCode)
        }
        // Nothing is sent when init() failed to create the client.
        mLogClient?.addLog(mLog)
    }


    /**
     * 添加公共参数
     */
    private fun putPubParams() {
        val eventTimeMs = TimeUtils.getChineseTime(TimeManager.serviceTime)
        mLog.putContent("user_country", UserConfig.userCountry)
        mLog.putContent("event_time", eventTimeMs)
        mLog.putContent("date", eventTimeMs)
        mLog.putContent("app_name", "gpstore_jump")
        mLog.putContent("version", "1.2.4")
        mLog.putContent("user_id", UserConfig.userId)
        mLog.putContent("os_name", "Android")
        mLog.putContent("network", NetworkStateHelper.mNetWorkType)

    }


}
