/*
 * Fetches payment channel data for the shop's recharge flow and publishes each response as a
 * ResultState in its own LiveData. Each method wraps its argument in a ReqBean and passes true as
 * the request helper's third argument. The three calls do not depend on one another.
 */
package com.video.videochat.home.viewmodel

import androidx.lifecycle.MutableLiveData
import com.video.basemodel.base.viewmodel.BaseViewModel
import com.video.basemodel.ext.request
import com.video.basemodel.state.ResultState
import com.video.videochat.api.apiService
import com.video.videochat.api.bean.BaseModel
import com.video.videochat.api.bean.ReqBean
import com.video.videochat.home.data.req.PayChannelReqBean
import com.video.videochat.home.data.req.PlatformReqBean
import com.video.videochat.home.data.res.PlatformCounResBean
import com.video.videochat.home.data.res.PlatformInfoResBean
import com.video.videochat.home.data.res.PlatformResBean

/**
 * Shop -- 支付充值ViewModel：
 */
class PlatformViewModel : BaseViewModel() {

    //支付渠道
    val platformResult = MutableLiveData<ResultState<PlatformResBean>>()

    //充值国家列表-支付渠道
    val platformCounResult = MutableLiveData<ResultState<PlatformCounResBean>>()

    //支付渠道详情
    val platformInfoResult = MutableLiveData<ResultState<PlatformInfoResBean>>()
    /**
     * 获取支付渠道列表
     */
    fun platformList(countryCode: String?) {
        // countryCode may be null and is handed to PayChannelReqBean unchanged; the result lands
        // in platformResult.
        request({ apiService.platformList(ReqBean(PayChannelReqBean(countryCode))) }, platformResult, true)
    }
    /**
     * 充值国家列表-支付渠道
     */
    fun platformCounList() {
        // Takes no parameters, so an empty BaseModel is sent as the payload.
        request({ apiService.platformCountryList(ReqBean(BaseModel())) }, platformCounResult, true)
    }
    /**
     * 支付渠道详情
     */
    fun platformInfo(paymentInfo: PlatformReqBean) {
        // The caller builds the PlatformReqBean, which is wrapped as given; the response goes to
        // platformInfoResult.
        request({ apiService.platformInfo(ReqBean(paymentInfo)) }, platformInfoResult, true)
    }


}
