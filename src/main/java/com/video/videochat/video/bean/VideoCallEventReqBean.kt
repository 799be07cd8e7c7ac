/*
 * Carries a call's room id plus one optional Long value per named video-call stage, from logging
 * into the room through publishing, playing, first frames and connection to hang-up, as a
 * Gson-serializable model.
 */
package com.video.videochat.video.bean

import com.google.gson.annotations.SerializedName
import com.video.videochat.api.bean.BaseModel

/**
 * Every property defaults to null, so a caller can fill only the stages that were reached; each
 * SerializedName repeats its property name, which keeps the JSON keys fixed even if a property is
 * renamed.
 */
data class VideoCallEventReqBean(
    @SerializedName("roomId")
    var roomId: String? = null,
    @SerializedName("loginRoom")
    var loginRoom: Long? = null,
    @SerializedName("callApi")
    var callApi: Long? = null,
    @SerializedName("sendVideoCall")
    var sendVideoCall: Long? = null,
    @SerializedName("receiveShowActivity")
    var receiveShowActivity: Long? = null,
    @SerializedName("receiveAnswer")
    var receiveAnswer: Long? = null,
    @SerializedName("startPublish")
    var startPublish: Long? = null,
    @SerializedName("startPlay")
    var startPlay: Long? = null,
    @SerializedName("connectApi")
    var connectApi: Long? = null,
    @SerializedName("receivePublishFirstFrameVideo")
    var receivePublishFirstFrameVideo: Long? = null,
    @SerializedName("receivePlayFirstFrameVideo")
    var receivePlayFirstFrameVideo: Long? = null,
    @SerializedName("receiveVideoCall")
    var receiveVideoCall: Long? = null,
    @SerializedName("responseShowActivity")
    var responseShowActivity: Long? = null,
    @SerializedName("receiveAnswerMsg")
    var receiveAnswerMsg: Long? = null,
    @SerializedName("connected")
    var connected: Long? = null,
    @SerializedName("hangUp")
    var hangUp: Long? = null,
) : BaseModel()
