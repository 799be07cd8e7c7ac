/*
 * Logs connection events for one-tap call answering to an Aliyun log store. As with the payment
 * helper, the BaseAliLog constructor calls init(), which creates mLogClient from the decoded
 * settings and a store name of its own; a failure leaves the client null. Callers pass one of the
 * event-type constants, along with call, anchor and room details, to logBehavior. That method
 * fills the shared mLog record with these values plus app, user and network fields, then hands the
 * record to the client.
 */
package com.video.videochat.utils.log

import com.aliyun.sls.android.producer.LogProducerClient
import com.aliyun.sls.android.producer.LogProducerConfig
import com.video.basemodel.util.TimeManager
import com.video.videochat.constants.UserConfig
import com.video.videochat.utils.AESUtils
import com.video.videochat.utils.NetworkStateHelper
import com.video.videochat.utils.TimeUtils

object StatisticsAnswerPassRate : BaseAliLog() {

    /**
     * 一键接通接通情况统计
     */

    /**
     * 事件类型
     */
    const val ROOM_USER_STATE: String = "room_user_state"//房间成员状态变更
    const val ROOM_STATE: String = "room_state"//房间状态变更
    const val PUBLISHING_STREAM: String = "publishing_stream"//本地推流状态变更
    const val PLAYING_STREAMING: String = "playing_stream"//对端拉流状态变更
    const val FIRST_FRAME: String = "first_frame"//第一帧
    const val START_PUBLISHING_STREAM: String = "start_publishing_stream"//开始本地流
    const val START_PLAYING_STREAMING: String = "start_playing_stream"//开始对端流


    override fun init() {
        try {
            val config = LogProducerConfig(
                END_POINT,
                LOG_PROJECT_NAME,
                AESUtils.decodeBody("Ix80bj0TULlRsGkeq8WUtcAK4mom0sVywCHNCbWQeTDZ9sVn9q6CssyrLxSqRJIavXg%3D%0A", "YOUR_AES_KEY"),
                ACCESS_KEY_ID,
                ACCESS_KEY_SECRET
            )
            mLogClient = LogProducerClient(config)
        } catch (e: Exception) {
        }
    }

    /**
     * @param eventType 事件类型
     * @param callOut 主叫或被叫
     * @param anchorId 主播Id
     * @param roomId 房间Id
     * @param time 主被叫发起接听时间
     * @param state 当前状态
     * @param errorCode 错误码
     */
    fun logBehavior(
        eventType: String,
        callOut: Int,
        anchorId: String?,
        roomId: String?,
        time: Long,
        state: Int = -1,
        errorCode: Int = -1

    ) {
        mLog.putContent("eventType", eventType)//事件类型
        mLog.putContent("callVideo", callOut.toString())//主叫或被叫
        mLog.putContent("anchorId", anchorId)//Id
        mLog.putContent("roomId", roomId)//房间Id
        // Both callTime and eventTimeMs are formatted with TimeUtils.getChineseTime; the event
        // time comes from TimeManager.serviceTime, while the call time comes from the caller.
        mLog.putContent("callTime", TimeUtils.getChineseTime(time))//主被叫发起接听时间
        // state and errorCode default to -1 when the caller omits them and are logged as text, so
        // an omitted state shows up as "-1".
        mLog.putContent("state", state.toString())
        mLog.putContent("errorCode", errorCode.toString())
        mLog.putContent("eventTimeMs", TimeUtils.getChineseTime(TimeManager.serviceTime))//事件时间
        mLog.putContent("appName", "gpstore_jump")//应用名
        mLog.putContent("appVersion", "1.2.4")//版本名
        mLog.putContent("userId", UserConfig.userId)//用户id
        mLog.putContent("osName", "Android")//系统名
        mLog.putContent("network", NetworkStateHelper.mNetWorkType)//网络类型
        // This step is skipped when the client could not be created.
        mLogClient?.addLog(mLog)
    }
}
