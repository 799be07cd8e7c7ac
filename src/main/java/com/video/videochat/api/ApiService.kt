/*
 * Declares the backend's Retrofit endpoints as suspend functions and, by extending six service
 * interfaces, gathers their endpoints into the one type that NetworkApi turns into apiService.
 * Every call here is an HTTP POST whose body is a ReqBean wrapping a typed payload, and many calls
 * send a plain BaseModel payload. Each reply is decoded into ApiResult, so callers read code, msg
 * and data and check isSuccess before using data. Some endpoints declare a nullable result type
 * and others a non-null one, which decides whether callers must null-check data.
 */
package com.video.videochat.api

import com.video.videochat.api.bean.BaseModel
import com.video.videochat.api.bean.BasePaging
import com.video.videochat.api.bean.BaseResBean
import com.video.videochat.api.bean.ReqBean
import com.video.videochat.api.service.MomentApiService
import com.video.videochat.api.service.MsgService
import com.video.videochat.api.service.PlatformService
import com.video.videochat.api.service.UserApiService
import com.video.videochat.api.service.VideoCallService
import com.video.videochat.api.service.VideoMatchingService
import com.video.videochat.home.data.CountryModel
import com.video.videochat.home.data.ForceVipConfigurationResBean
import com.video.videochat.home.data.GiftInfoListEntity
import com.video.videochat.home.data.H5ConfigurationResBean
import com.video.videochat.home.data.RecommendFollowResBean
import com.video.videochat.home.data.UserAttributionReqBean
import com.video.videochat.home.data.UserInfoAggregatedResBean
import com.video.videochat.home.data.req.AnchorListReqBean
import com.video.videochat.home.data.req.FreeCallReqBean
import com.video.videochat.home.data.req.GlobalConfigReqBean
import com.video.videochat.home.data.req.GoodsReqBean
import com.video.videochat.home.data.req.PopularListReqBean
import com.video.videochat.home.data.req.SubRewardReqBean
import com.video.videochat.home.data.req.UserInfoReqBean
import com.video.videochat.home.data.res.BannerResBean
import com.video.videochat.home.data.res.CoinPromotionInfoResBean
import com.video.videochat.home.data.res.GoodsResBean
import com.video.videochat.home.data.res.UserAttendanceResBean
import com.video.videochat.home.data.res.UserAttendanceValueResBean
import com.video.videochat.home.data.res.UserAwardResBean
import com.video.videochat.home.data.res.UserWalletResBean
import com.video.videochat.im.bean.GiftListResBean
import com.video.videochat.im.bean.PayForChatReqBean
import com.video.videochat.im.bean.PayForChatResBean
import com.video.videochat.im.bean.PayForMediaReqBean
import com.video.videochat.im.bean.SendGiftReqBean
import com.video.videochat.model.BusinessConfigurationReqBean
import com.video.videochat.model.BusinessConfigurationResBean
import com.video.videochat.model.GlobalConfigurationResBean
import com.video.videochat.user.bean.IapOrderConfirmReqBean
import com.video.videochat.user.bean.IapOrderReqBean
import com.video.videochat.user.bean.IapOrderResBean
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * A method added to any of the six parent interfaces becomes callable on apiService without any
 * change here.
 */
interface ApiService :
    UserApiService,
    MsgService,
    MomentApiService,
    VideoCallService,
    VideoMatchingService, PlatformService {


    /**
     * The path starts with a slash, so Retrofit resolves it from the host root of the base URL and
     * drops any path segment that API_ENV_URL carries. Each path is an opaque string that must
     * match the server exactly.
     */
    @POST("/0fIz/uPJCe/UALn4")//banner
    suspend fun getBannerList(@Body bean: ReqBean<BaseModel>): ApiResult<BannerResBean>


    /**
     * This is the one configuration call that sends a typed GlobalConfigReqBean payload; the H5
     * and force-VIP configuration calls send only BaseModel.
     */
    @POST("/8M3ob/rkBh/w8rTy")//get base global config
    suspend fun getGlobalConfiguration(@Body bean: ReqBean<GlobalConfigReqBean>): ApiResult<GlobalConfigurationResBean>


    /**
     * data is a single CountryModel object rather than a list type, so any list of countries lives
     * inside that model.
     */
    @POST("/2YyH/Bbhat4/5j3GP")//get country list
    suspend fun getCountryList(@Body bean: ReqBean<BaseModel>): ApiResult<CountryModel>

    @POST("/IFgW7/vBqx9U/pFcd/MdFH1l")//get H5 configuration
    suspend fun getH5Configuration(@Body bean: ReqBean<BaseModel>): ApiResult<H5ConfigurationResBean>

    /**
     * Shares GoodsResBean with getAllProductList; this call narrows the result with a GoodsReqBean
     * payload, while the other sends nothing specific.
     */
    @POST("/K7Hfbv/80CLP1/T3uCp")//get  ProductList/vip/coin
    suspend fun getProductList(@Body bean: ReqBean<GoodsReqBean>): ApiResult<GoodsResBean>

    /**
     * Different from getGiftList: this one is keyed by a UserInfoReqBean and may leave data null,
     * while getGiftList is paged through BasePaging.
     */
    @POST("/759fr/3HqN0/J4Hda/xms9G")//get  gift list
    suspend fun getUserGift(@Body bean: ReqBean<UserInfoReqBean>): ApiResult<GiftInfoListEntity?>


    /**
     * data is nullable, so a successful code does not guarantee a wallet object and callers still
     * need a null check.
     */
    @POST("/9Xsk/Qiwat/jI4kI/Y8Yk")//get user wallet
    suspend fun getUserWalletInfo(@Body bean: ReqBean<BaseModel>): ApiResult<UserWalletResBean?>

    /**
     * Same result type as getProductList, so one parser handles both replies.
     */
    @POST("/hrVHP5/r1x16M/cMo6")//get all Product List
    suspend fun getAllProductList(@Body bean: ReqBean<BaseModel>): ApiResult<GoodsResBean>

    /**
     * Returns only a nullable BaseResBean, so callers judge the outcome from code and msg rather
     * than from data.
     */
    @POST("/7tYfa/24Mm/VrX9X/PciT")//payForMedia
    suspend fun payForMedia(@Body bean: ReqBean<PayForMediaReqBean>): ApiResult<BaseResBean?>

    /**
     * Like payForMedia, the outcome is carried by code and msg, and data may be null.
     */
    @POST("/0xuE/3n4tg/3rhY/AuRGv7")//free call
    suspend fun getFreeCall(@Body bean: ReqBean<FreeCallReqBean>): ApiResult<BaseResBean?>





    /**
     * Sends a SubRewardReqBean and reads the result from code and msg, with a nullable BaseResBean
     * as data.
     */
    @POST("/8foATT/nGIL/Izyw8L/Jmtu")//获取订阅奖励
    suspend fun getSubRewards(@Body bean: ReqBean<SubRewardReqBean>): ApiResult<BaseResBean?>





    /**
     * Paged through BasePaging, so callers fetch successive pages by changing the paging fields in
     * the payload.
     */
    @POST("/zbO0/yI90hE/J6w8")//get gift list
    suspend fun getGiftList(@Body bean: ReqBean<BasePaging>): ApiResult<GiftListResBean?>

    /**
     * Only the status of this submission matters; data is a nullable BaseResBean.
     */
    @POST("/DbMAy8/TPdQK/sd6Oa/B6hgV")//submitUserAttribution
    suspend fun submitUserAttribution(@Body bean: ReqBean<UserAttributionReqBean>): ApiResult<BaseResBean?>

    /**
     * 获取业务配置
     */
    @POST("/C0wFMz/ObHYio/WmCo/BHLLf")
    suspend fun getBusinessConfiguration(
        @Body bean: ReqBean<BusinessConfigurationReqBean>,
    ): ApiResult<BusinessConfigurationResBean>

    /**
     * 获取推荐少女列表
     */
    @POST("/m8uU/Pz55z/Hxko")
    suspend fun getPopularList(
        @Body bean: ReqBean<PopularListReqBean>,
    ): ApiResult<RecommendFollowResBean>

    /**
     * 获取少女直播列表
     */
    @POST("/WJZ9/UtVU/ZVEn5")
    suspend fun getAnchorShowList(@Body bean: ReqBean<AnchorListReqBean>): ApiResult<UserInfoAggregatedResBean?>

    //get user award
    @POST("/QpwUZB/LB4D/zm0Uk1")
    suspend fun getUserAward(@Body bean: ReqBean<BaseModel>): ApiResult<UserAwardResBean>


    //get user attendance
    @POST("/AG4L/yJR79H/sNQDP/Tmnvj")
    suspend fun getUserAttendance(@Body bean: ReqBean<BaseModel>): ApiResult<UserAttendanceResBean>

    //get user attendance value
    @POST("/wpGZ/vZXx8G/ixHg/asEXku")
    suspend fun getUserAttendanceValue(@Body bean: ReqBean<BaseModel>): ApiResult<UserAttendanceValueResBean>

    //sendGift(发送礼物
    @POST("/61CnH/ETvGT/ruUq/a8W9Lx")
    suspend fun sendGift(@Body bean: ReqBean<SendGiftReqBean>): ApiResult<BaseResBean?>

    //getCoinPromotionInfo
    @POST("/TdlPKP/Zckv/KrG6")
    suspend fun getCoinPromotionInfo(@Body bean: ReqBean<BaseModel>): ApiResult<CoinPromotionInfoResBean>

    //get Forced-Vip-Configuration
    @POST("/WQHN/OeLd/9y1T/75Dyj")
    suspend fun getForceVipConfiguration(@Body bean: ReqBean<BaseModel>): ApiResult<ForceVipConfigurationResBean>


    //googlePay order
    @POST("/2dyv0/02G9/H91e/mYuHt")
    suspend fun googlePayOrder(@Body bean: ReqBean<IapOrderReqBean>): ApiResult<IapOrderResBean>


    //confirmOrder
    @POST("/Fz5Zmb/8fm3/KLT2/WYarnL")
    suspend fun confirmOrder(@Body bean: ReqBean<IapOrderConfirmReqBean>): ApiResult<BaseResBean>


    //payForChat
    @POST("/SfYiL/gU2h/3ifGF")
    suspend fun payForChat(@Body bean: ReqBean<PayForChatReqBean>): ApiResult<PayForChatResBean>
}
