/*
 * Holds one suspend Retrofit call that posts a ReqBean with a BaseModel payload and returns a
 * SearchRecommendResBean inside ApiResult.
 */
package com.video.videochat.api.service

import com.video.videochat.api.ApiResult
import com.video.videochat.api.bean.BaseModel
import com.video.videochat.api.bean.ReqBean
import com.video.videochat.im.bean.SearchRecommendResBean
import retrofit2.http.Body
import retrofit2.http.POST

interface MsgService {
    @POST("/RFP5Wr/BpvDD5/BikK/7K9jt")
    suspend fun getRecommendAnchor(@Body bean: ReqBean<BaseModel>): ApiResult<SearchRecommendResBean>
}
