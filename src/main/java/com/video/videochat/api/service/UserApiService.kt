/*
 * Groups the account and profile calls: registration and login, profile and photo edits, blocking,
 * following, subscriptions, reports and account binding. Every call posts a ReqBean around its
 * payload. All but one are suspend functions that return ApiResult directly, while the token
 * refresh returns a Retrofit Call that must be executed explicitly, so it can run outside a
 * coroutine. A suspend Retrofit call that returns a body type throws HttpException on a non-2xx
 * status and an IOException when the network fails. Callers therefore need a try block or a
 * wrapper around each call.
 */
package com.video.videochat.api.service

import com.video.videochat.api.ApiResult
import com.video.videochat.api.bean.BaseModel
import com.video.videochat.api.bean.BasePaging
import com.video.videochat.api.bean.BaseResBean
import com.video.videochat.api.bean.ReqBean
import com.video.videochat.home.data.UserInfoBean
import com.video.videochat.home.data.req.ReportReqBean
import com.video.videochat.home.data.req.UserInfoReqBean
import com.video.videochat.home.data.res.ReportResBean
import com.video.videochat.home.data.res.UserPhotoResBean
import com.video.videochat.setting.bean.AddPhotoReqBean
import com.video.videochat.setting.bean.BindAccountReqBean
import com.video.videochat.setting.bean.BlockListResBean
import com.video.videochat.setting.bean.BlockReqBean
import com.video.videochat.setting.bean.DeletePhotoReqBean
import com.video.videochat.setting.bean.DoNotDisturbMeReqBean
import com.video.videochat.setting.bean.DoNotDisturbMeResBean
import com.video.videochat.setting.bean.GetAccountResBean
import com.video.videochat.setting.bean.MySubscriptionResBean
import com.video.videochat.setting.bean.SubscriptionProductsResBean
import com.video.videochat.user.bean.EditUserDataReqBean
import com.video.videochat.user.bean.FollowListReqBean
import com.video.videochat.user.bean.FollowListResBean
import com.video.videochat.user.bean.FollowReqBean
import com.video.videochat.user.bean.LoginResBean
import com.video.videochat.user.bean.RefreshTokenResBean
import com.video.videochat.user.bean.RegisterReqBean
import com.video.videochat.user.bean.RegisterResBean
import com.video.videochat.user.bean.UnFollowReqBean
import com.video.videochat.user.bean.UserCoverResBean
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Calls with nothing of their own to send, such as the subscription and account list lookups,
 * still post a ReqBean<BaseModel> body rather than no body.
 */
interface UserApiService {

    /**
     * deleteBlock and addBlock share BlockReqBean and both answer with a bare BaseModel, unlike
     * the photo, follow and account edits below, which return BaseResBean.
     */
    @POST("/Sjtz/Or5q/gd8jY/6sibMn")
    suspend fun deleteBlock(@Body bean: ReqBean<BlockReqBean>): ApiResult<BaseModel>

    @POST("/dKVqb/lQYnr7/Apummj")
    suspend fun addBlock(@Body bean: ReqBean<BlockReqBean>): ApiResult<BaseModel>

    /**
     * The block list is requested with a BasePaging payload, so the caller supplies the paging
     * values for each page it loads.
     */
    @POST("/6Slg/LoJOif/wB0Zr/9Bfix")
    suspend fun getBlockList(@Body bean: ReqBean<BasePaging>): ApiResult<BlockListResBean>

    /**
     * register and login post the same RegisterReqBean but decode different result types,
     * RegisterResBean and LoginResBean.
     */
    @POST("/E8HT/u6faK/vtWeI/wJ3OPn")
    suspend fun register(@Body bean: ReqBean<RegisterReqBean>): ApiResult<RegisterResBean>

    @POST("/9YxL/ksffZ5/ED2PTw/m5t04")
    suspend fun login(@Body bean: ReqBean<RegisterReqBean>): ApiResult<LoginResBean>

    @POST("/3lQeWo/bwHG/1jC26S")
    suspend fun report(@Body bean: ReqBean<ReportReqBean>): ApiResult<ReportResBean>

    @POST("/jU75w/Lf6i/c14T/XTz1RU")
    suspend fun getSubscriptionProducts(@Body bean: ReqBean<BaseModel>): ApiResult<SubscriptionProductsResBean>

    @POST("/RWPxr/DkklBY/Q4kycl")
    suspend fun getMySubscriptions(@Body bean: ReqBean<BaseModel>): ApiResult<MySubscriptionResBean>

    /**
     * getCurrentUserInfo needs only a BaseModel payload while getUserInfo takes a UserInfoReqBean;
     * both decode into the same UserInfoBean, so a change to that class affects both calls.
     */
    @POST("/hV5YQj/gvnrh1/mMv4/yais")
    suspend fun getCurrentUserInfo(@Body bean: ReqBean<BaseModel>): ApiResult<UserInfoBean>

    @POST("/cklrI/L2xy/wZYT")
    suspend fun getUserCover(@Body bean: ReqBean<BaseModel>): ApiResult<UserCoverResBean>

    @POST("/QuAFOm/exbmD/N5vbA")
    suspend fun editUserData(@Body bean: ReqBean<EditUserDataReqBean>): ApiResult<BaseResBean>

    @POST("/4LDK/Nyd5/yON7Or/CHHzX")
    suspend fun addPhoto(@Body bean: ReqBean<AddPhotoReqBean>): ApiResult<BaseResBean>

    @POST("/6EhYhm/eFbNAH/pdCc/Eo8PT")
    suspend fun deletePhoto(@Body bean: ReqBean<DeletePhotoReqBean>): ApiResult<BaseResBean>

    @POST("/UBSw/Bav6/0aIGd1")
    suspend fun deleteAccount(@Body bean: ReqBean<BaseModel>): ApiResult<BaseResBean>

    @POST("/fWV3ru/rajA/oom089")
    suspend fun bindAccount(@Body bean: ReqBean<BindAccountReqBean>): ApiResult<BaseResBean>

    @POST("/yPMUSn/fNQ9i/20vB/ZHJDHA")
    suspend fun getAccountList(@Body bean: ReqBean<BaseModel>): ApiResult<GetAccountResBean>

    /**
     * doNotDisturbMe sends and receives dedicated types, DoNotDisturbMeReqBean and
     * DoNotDisturbMeResBean, instead of the shared BaseResBean used by the photo and account
     * edits.
     */
    @POST("/sCby33/q0VFkq/GOZB/b30N")
    suspend fun doNotDisturbMe(@Body bean: ReqBean<DoNotDisturbMeReqBean>): ApiResult<DoNotDisturbMeResBean>

    @POST("/5pht/O8Xs/NFcuem")
    suspend fun getUserInfo(@Body bean: ReqBean<UserInfoReqBean>): ApiResult<UserInfoBean>

    /**
     * getUserPhoto reuses UserInfoReqBean from getUserInfo, so a field added to that payload is
     * sent by both requests.
     */
    @POST("/zNg46/cRVagH/Tuuq")
    suspend fun getUserPhoto(@Body bean: ReqBean<UserInfoReqBean>): ApiResult<UserPhotoResBean>

    /**
     * unFollowUser and followUser use separate payload types, UnFollowReqBean and FollowReqBean,
     * even though both return BaseResBean.
     */
    @POST("/00IMyQ/Kx9E33/c2PR3M/cNSy")
    suspend fun unFollowUser(@Body bean: ReqBean<UnFollowReqBean>): ApiResult<BaseResBean>

    @POST("/2jAI8H/pl5Xt/z8r2X4/eKdu0G")
    suspend fun followUser(@Body bean: ReqBean<FollowReqBean>): ApiResult<BaseResBean>

    @POST("/MWWD/PJMngw/3hkzi/xkqDq")
    suspend fun getFollowList(@Body bean: ReqBean<FollowListReqBean>): ApiResult<FollowListResBean>

    /**
     * Token refresh sends only the envelope, so the current credentials must already be part of
     * ReqBean. A plain Call: AuthTokenRefreshInterceptor executes it on its own thread.
     */
    @POST("/xBsvl/QMNlyg/ptMRZH/Knza")
    fun refreshToken(@Body bean: ReqBean<BaseModel>): Call<ApiResult<RefreshTokenResBean>>
}
