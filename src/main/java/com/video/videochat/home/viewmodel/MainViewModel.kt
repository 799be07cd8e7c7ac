/*
 * Fetches home-screen configuration, check-in, award, banner and subscription data from the API
 * service and posts each response into its own LiveData holder. Every public method wraps a
 * request body in ReqBean. It then passes the base request extension a lambda that calls one
 * getApiService() endpoint, along with the target holder. Observers read each outcome as a
 * ResultState. No method reads another's result, so the calls can be made in any order, and a
 * repeated call targets the same holder.
 */
package com.video.videochat.home.viewmodel

import androidx.lifecycle.MutableLiveData
import com.video.basemodel.base.viewmodel.BaseViewModel
import com.video.basemodel.ext.request
import com.video.basemodel.state.ResultState
import com.video.videochat.api.getApiService
import com.video.videochat.api.bean.BaseModel
import com.video.videochat.api.bean.BaseResBean
import com.video.videochat.api.bean.ReqBean
import com.video.videochat.constants.UserConfig
import com.video.videochat.home.data.ForceVipConfigurationResBean
import com.video.videochat.home.data.H5ConfigurationResBean
import com.video.videochat.home.data.UserAttributionReqBean
import com.video.videochat.home.data.req.FreeCallReqBean
import com.video.videochat.home.data.req.GlobalConfigReqBean
import com.video.videochat.home.data.res.BannerResBean
import com.video.videochat.home.data.res.UserAttendanceResBean
import com.video.videochat.home.data.res.UserAttendanceValueResBean
import com.video.videochat.home.data.res.UserAwardResBean
import com.video.videochat.model.BusinessConfigurationReqBean
import com.video.videochat.model.BusinessConfigurationResBean
import com.video.videochat.model.GlobalConfigurationResBean
import com.video.videochat.setting.bean.SubscriptionProductsResBean

class MainViewModel: BaseViewModel() {
    val globalConfigurationResult= MutableLiveData<ResultState<GlobalConfigurationResBean>>()
    val businessConfigurationResult= MutableLiveData<ResultState<BusinessConfigurationResBean?>>()
    val receiveFreeCall= MutableLiveData<ResultState<BaseResBean?>>()
    val h5ConfigurationResult= MutableLiveData<ResultState<H5ConfigurationResBean?>>()
    val forceVipConfigurationResult= MutableLiveData<ResultState<ForceVipConfigurationResBean?>>()
    /**
     * Some holders are declared var; reassigning one would leave observers attached to the old
     * instance, which would then receive nothing further.
     */
    var userAttributionResult= MutableLiveData<ResultState<BaseResBean?>>()
    var userAttendanceResBean= MutableLiveData<ResultState<UserAttendanceResBean?>>()
    var userAttendanceValueResBean = MutableLiveData<ResultState<UserAttendanceValueResBean>>()
    var signResBean = MutableLiveData<ResultState<UserAttendanceValueResBean>>()
    var userAwardValueResBean = MutableLiveData<ResultState<UserAwardResBean?>>()
    var bannerListValueResBean = MutableLiveData<ResultState<BannerResBean?>>()
    var subscriptionProducts= MutableLiveData<ResultState<SubscriptionProductsResBean?>>()

    fun getGlobalConfiguration(showLoading: Boolean = true) {
        // The user id is read from UserConfig each time this runs, so the body carries whatever id
        // is current at the moment of the call.
        request({ getApiService().getGlobalConfiguration(ReqBean(GlobalConfigReqBean(UserConfig.getUserId()))) }, globalConfigurationResult, showLoading)
    }

    /**
     * Results for every featureCode land in the one holder, so an observer can only tell which
     * code a state belongs to from the response itself.
     */
    fun getBusinessConfiguration(featureCode: String) {
        request({ getApiService().getBusinessConfiguration(ReqBean(BusinessConfigurationReqBean(featureCode))) }, businessConfigurationResult)
    }

    /**
     * The caller builds the whole body; it is only wrapped in ReqBean here.
     */
    fun getFreeCall(freeCallReqBean: FreeCallReqBean) {
        request({ getApiService().getFreeCall(ReqBean(freeCallReqBean)) }, receiveFreeCall)
    }

    fun getH5Configuration(showLoading: Boolean = true) {
        // BaseModel() serves as the body for every endpoint here that takes no caller input.
        request({ getApiService().getH5Configuration(ReqBean(BaseModel())) }, h5ConfigurationResult, showLoading)
    }

    fun getForceVipConfiguration(showLoading: Boolean = true) {
        request({ getApiService().getForceVipConfiguration(ReqBean(BaseModel())) }, forceVipConfigurationResult, showLoading)
    }

    /**
     * 用户归因上报
     */
    fun submitUserAttribution(network: String?) {
        // network may be null and is passed into the body unchanged.
        request({ getApiService().submitUserAttribution(ReqBean(UserAttributionReqBean(network))) }, userAttributionResult)
    }

    /**
     * Shares its endpoint with requestSign but posts to userAttendanceValueResBean, so observers
     * of the two holders are kept apart.
     */
    fun userAttendanceValue(showLoading: Boolean = true){
        request(
            {getApiService().getUserAttendanceValue(ReqBean(BaseModel()))},
            userAttendanceValueResBean, showLoading
        )
    }

    /**
     * Calls the same getUserAttendanceValue endpoint as userAttendanceValue; only the destination
     * holder, signResBean, differs.
     */
    fun requestSign(showLoading: Boolean = true){
        request(
            {getApiService().getUserAttendanceValue(ReqBean(BaseModel()))},
            signResBean, showLoading
        )
    }

    /**
     * Takes no showLoading argument, so request's own default for the loading flag applies, as it
     * does in userAward, getBusinessConfiguration, getFreeCall and submitUserAttribution.
     */
    fun userAttendance(){
        request(
            {getApiService().getUserAttendance(ReqBean(BaseModel()))},
            userAttendanceResBean
        )
    }

    fun userAward(){
        request(
            {getApiService().getUserAward(ReqBean(BaseModel()))},
            userAwardValueResBean
        )
    }

    fun bannerListValue(showLoading: Boolean = true){
        request(
            {getApiService().getBannerList(ReqBean(BaseModel()))},
            bannerListValueResBean, showLoading
        )
    }

    /**
     * Callers that refresh silently can pass showLoading as false.
     */
    fun getSubscriptionProductList(showLoading: Boolean = true) {
        request({ getApiService().getSubscriptionProducts(ReqBean(BaseModel())) }, subscriptionProducts, showLoading)
    }
}
