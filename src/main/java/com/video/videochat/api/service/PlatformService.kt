/*
 * Defines three suspend Retrofit calls for platform data; each posts a ReqBean around its own
 * payload and returns a distinct response type inside ApiResult.
 */
package com.video.videochat.api.service

import com.video.videochat.api.ApiResult
import com.video.videochat.api.bean.BaseModel
import com.video.videochat.api.bean.ReqBean
import com.video.videochat.home.data.req.PayChannelReqBean
import com.video.videochat.home.data.req.PlatformReqBean
import com.video.videochat.home.data.res.PlatformCounResBean
import com.video.videochat.home.data.res.PlatformInfoResBean
import com.video.videochat.home.data.res.PlatformResBean
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Each path starts with a slash, so Retrofit resolves it from the root of the base URL and drops
 * any path the base URL carries.
 */
interface PlatformService {

    @POST("/YWmr2U/cjL7p/YnHf2T/X4sD")
    suspend fun platformList(@Body bean: ReqBean<PayChannelReqBean>): ApiResult<PlatformResBean>

    @POST("/xvTbMX/OVqP8/uHDO6f/2ekFo")
    suspend fun platformInfo(@Body bean: ReqBean<PlatformReqBean>): ApiResult<PlatformInfoResBean>

    @POST("/paXFer/gvI0/Dy10/GPETDG")
    suspend fun platformCountryList(@Body bean: ReqBean<BaseModel>): ApiResult<PlatformCounResBean>
}
