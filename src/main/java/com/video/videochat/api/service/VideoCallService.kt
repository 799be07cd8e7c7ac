/*
 * Declares the video call operations as suspend Retrofit endpoints: setting up a connection,
 * checking a photo, placing a call, hanging up, reserving, transferring and reporting call events.
 * Each posts a ReqBean around its own payload type and yields ApiResult. The connection, call,
 * reserving and transfer calls carry their own response types, while the rest return BaseResBean.
 */
package com.video.videochat.api.service

import com.video.videochat.api.ApiResult
import com.video.videochat.api.bean.BaseResBean
import com.video.videochat.api.bean.ReqBean
import com.video.videochat.video.bean.HangUpReqBean
import com.video.videochat.video.bean.HangupVideoReqBean
import com.video.videochat.video.bean.VideoCallEventReqBean
import com.video.videochat.video.bean.VideoCallReqBean
import com.video.videochat.video.bean.VideoCallResBean
import com.video.videochat.video.bean.VideoConnectionReqBean
import com.video.videochat.video.bean.VideoConnectionResBean
import com.video.videochat.video.bean.VideoPhotoCheckReqBean
import com.video.videochat.video.bean.VideoReservingReqBean
import com.video.videochat.video.bean.VideoReservingResBean
import com.video.videochat.video.bean.VideoTransferReqBean
import com.video.videochat.video.bean.VideoTransferResBean
import retrofit2.http.Body
import retrofit2.http.POST

interface VideoCallService {
    @POST("/pFIYZ/9wce/jpwWv")
    suspend fun videoConnection(@Body bean: ReqBean<VideoConnectionReqBean>): ApiResult<VideoConnectionResBean>

    @POST("/Y8tP/Laq7/3nnpx/DKqhl")
    suspend fun videoPhotoCheck(@Body bean: ReqBean<VideoPhotoCheckReqBean>): ApiResult<BaseResBean>

    @POST("/MgsUKn/693Z/pttR")
    suspend fun videoCall(@Body bean: ReqBean<VideoCallReqBean>): ApiResult<VideoCallResBean>

    /**
     * hangup and hangupVideo are separate endpoints with distinct payloads, HangUpReqBean and
     * HangupVideoReqBean, so a caller must build the payload that matches the endpoint it calls.
     */
    @POST("/9zGTc/RF15w5/JwqF/0cVQLx")
    suspend fun hangup(@Body bean: ReqBean<HangUpReqBean>): ApiResult<BaseResBean>

    @POST("/C7VN/zxsW/QKPCL/hyAhS")
    suspend fun rechargeReserving(@Body bean: ReqBean<VideoReservingReqBean>): ApiResult<VideoReservingResBean>

    @POST("/OxHGz/GMfUj/77B2L/8DdgWC")
    suspend fun hangupVideo(@Body bean: ReqBean<HangupVideoReqBean>): ApiResult<BaseResBean>

    @POST("/lfkd/GFou/1wC7")
    suspend fun transfer(@Body bean: ReqBean<VideoTransferReqBean>): ApiResult<VideoTransferResBean>

    @POST("/RykjU1/WOY5Y/SIZGaE")
    suspend fun reportEvent(@Body bean: ReqBean<VideoCallEventReqBean>): ApiResult<BaseResBean>
}
