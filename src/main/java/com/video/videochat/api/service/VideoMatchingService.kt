/*
 * Holds the suspend Retrofit calls for video matching: starting a match, lifting a freeze on
 * matching and reporting matching info, each posting a ReqBean and returning ApiResult.
 */
package com.video.videochat.api.service

import com.video.videochat.api.ApiResult
import com.video.videochat.api.bean.BaseModel
import com.video.videochat.api.bean.BaseResBean
import com.video.videochat.api.bean.ReqBean
import com.video.videochat.home.data.req.VideoMatchingFreezeReqBean
import com.video.videochat.home.data.req.VideoMatchingInfoReqBean
import com.video.videochat.home.data.res.VideoMatchingResBean
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * videoMatching needs only a BaseModel payload, while the other two calls carry their own request
 * types and return BaseResBean.
 */
interface VideoMatchingService {
    //视频匹配
    @POST("/Uyv4/ycKU/Cn4XJb")
    suspend fun videoMatching(@Body bean: ReqBean<BaseModel>): ApiResult<VideoMatchingResBean>

    //解冻视频匹配
    @POST("/z6nL/pn9md/7MPA/iRK0")
    suspend fun unFreezeVideoMatching(@Body bean: ReqBean<VideoMatchingFreezeReqBean>): ApiResult<BaseResBean>

    //上报视频匹配信息
    @POST("/VNp5h/Ira5/VsqMhV/MklgB")
    suspend fun reportMatchingInfo(@Body bean: ReqBean<VideoMatchingInfoReqBean>): ApiResult<BaseResBean>
}
