/*
 * Exposes the profile, album, gift, wallet, report and account-binding calls to the UI as
 * LiveData. Each method wraps its arguments in a request bean inside ReqBean and hands the API
 * call to the base request helper, along with the LiveData field that receives its ResultState.
 * Screens observe these fields, so each call only updates its own field. All three report methods
 * share reportResult. The showLoading default differs from call to call.
 */
package com.video.videochat.home.viewmodel

import androidx.lifecycle.MutableLiveData
import com.video.basemodel.base.appContext
import com.video.basemodel.base.viewmodel.BaseViewModel
import com.video.basemodel.ext.request
import com.video.basemodel.state.ResultState
import com.video.videochat.R
import com.video.videochat.api.bean.BaseModel
import com.video.videochat.api.bean.BaseResBean
import com.video.videochat.api.bean.ReqBean
import com.video.videochat.api.getApiService
import com.video.videochat.constants.UserConfig
import com.video.videochat.home.data.GiftInfoListEntity
import com.video.videochat.home.data.UserInfoBean
import com.video.videochat.home.data.req.ReportReqBean
import com.video.videochat.home.data.req.UserInfoReqBean
import com.video.videochat.home.data.res.ReportResBean
import com.video.videochat.home.data.res.UserPhotoResBean
import com.video.videochat.home.data.res.UserWalletResBean
import com.video.videochat.setting.bean.AddPhotoReqBean
import com.video.videochat.setting.bean.BindAccountReqBean
import com.video.videochat.setting.bean.DeletePhotoReqBean
import com.video.videochat.user.bean.EditUserDataReqBean
import com.video.videochat.user.bean.UserCoverResBean

/**
 * 助聊详情页viewmodel
 */
class PersonalInfoDetailViewModel : BaseViewModel() {


    /**
     * Filled by getCurrentUserInfo, so the signed-in user's data never overwrites a viewed user's
     * data in mUserInfoBeanResult.
     */
    var mMineInfoBeanResult: MutableLiveData<ResultState<UserInfoBean>> = MutableLiveData()

    var mUserInfoBeanResult: MutableLiveData<ResultState<UserInfoBean>> = MutableLiveData()

    var mGiftListResult: MutableLiveData<ResultState<GiftInfoListEntity>> = MutableLiveData()

    var mEditUserDataResult: MutableLiveData<ResultState<BaseResBean>> = MutableLiveData()

    var deletePhotoResult: MutableLiveData<ResultState<BaseResBean>> = MutableLiveData()

    var addPhotoResult: MutableLiveData<ResultState<BaseResBean>> = MutableLiveData()

    var bindAccountResult: MutableLiveData<ResultState<BaseResBean>> = MutableLiveData()

    /**
     * Shared by both report overloads and reportUser, so an observer cannot tell which of them
     * produced a result.
     */
    var reportResult: MutableLiveData<ResultState<ReportResBean>> = MutableLiveData()

    var userCoverResult: MutableLiveData<ResultState<UserCoverResBean>> = MutableLiveData()

    var userPhotoListResult: MutableLiveData<ResultState<UserPhotoResBean>> = MutableLiveData()

    var mWalletResult:MutableLiveData<ResultState<UserWalletResBean>> = MutableLiveData()

    //获取用户详细信息
    fun getUserInfo(userInfoBean: UserInfoReqBean, showLoading: Boolean=true) {
        // Unlike getCurrentUserInfo, this one shows the loading indicator unless the caller passes
        // false.
        request({ getApiService().getUserInfo(ReqBean(userInfoBean)) }, mUserInfoBeanResult, showLoading)
    }

    /**获取用户相册详情**/
    fun getUserPhoto(userId: String? = null) {
        // A null userId is still wrapped in a UserInfoReqBean and sent; no showLoading is passed,
        // so the helper's default applies.
        request(
            { getApiService().getUserPhoto(ReqBean(UserInfoReqBean(userId = userId))) },
            userPhotoListResult
        )
    }

    //获取用户详细信息 showLoading = false 不显示加载loading
    fun getCurrentUserInfo(showLoading: Boolean = false) {
        // Sends an empty BaseModel body, so no user id is given.
        request({ getApiService().getCurrentUserInfo(ReqBean(BaseModel())) }, mMineInfoBeanResult, showLoading)
    }

    /*
    *获取用户礼物信息
    */
    fun getGiftList(userId: String) {
        // The user id goes in positionally as UserInfoReqBean's first parameter.
        request({ getApiService().getUserGift(ReqBean(UserInfoReqBean(userId))) }, mGiftListResult, showLoading = false)
    }

    /*
   * 编辑用户信息
   */
    fun editUserInfo(nickname: String? = null, birthday: String? = null,  signature: String? = null, avatarUrl: String? = null) {
        // Only the arguments the caller gives are set; every other field goes into
        // EditUserDataReqBean as null.
        request(
            { getApiService().editUserData(ReqBean(EditUserDataReqBean(avatarUrl = avatarUrl,  birthday = birthday,  signature = signature,  nickname = nickname))) },
            mEditUserDataResult
        )
    }

    /*删除相册*/
    fun deletePhoto(id: String) {
        request({ getApiService().deletePhoto(ReqBean(DeletePhotoReqBean(id))) }, deletePhotoResult,showLoading = false)
    }

    /*添加相册*/
    fun uploadPhoto(urls: String) {
        // All urls go in one String, handed unchanged to AddPhotoReqBean.
        request({ getApiService().addPhoto(ReqBean(AddPhotoReqBean(urls = urls))) }, addPhotoResult)
    }

    fun getUserCover() {
        // Sends an empty BaseModel, and the result lands in userCoverResult.
        request({ getApiService().getUserCover(ReqBean(BaseModel())) }, userCoverResult)
    }

    /**
     * 举报
     */
    fun report(
        userId: String?, reportedUserId: String?,
        reportType: Int?, reportedReason: String,
        reportedContentId: String? = null,
        reportDetailedContent: String? = null,
        picBodyBase64Str: String? = null, picFormat: String? = null,
    ) {
        request(
            {
                // The report fields are passed by position, so their order must match
                // ReportReqBean's constructor.
                getApiService().report(
                    ReqBean(
                        ReportReqBean(
                            userId, reportedUserId, reportType,
                            reportedReason, reportedContentId, reportDetailedContent,
                            picBodyBase64Str, picFormat
                        )
                    )
                )
            }, reportResult
        )
    }

    /** Sends a report the caller has filled in itself. */
    fun report(bean: ReportReqBean) {
        // Results land in the same reportResult as the other report methods.
        request({ getApiService().report(ReqBean(bean)) }, reportResult)
    }

    /** Reports a user for the reason at index of text_report_user_content, as report type 0. */
    fun reportUser(userId: String, index: Int) {
        // The signed-in user from UserConfig is the reporter. An index outside the string array
        // throws ArrayIndexOutOfBoundsException before any request is made. For example, index 2
        // sends the array's third entry.
        report(
            UserConfig.userId, userId, 0,
            appContext.resources.getStringArray(R.array.text_report_user_content)[index]
        )
    }

    fun getWalletInfo(showLoading: Boolean=false){
        // Loading is hidden by default, unlike getUserInfo.
        request({getApiService().getUserWalletInfo(ReqBean(BaseModel()))},mWalletResult,showLoading)
    }

    fun bindAccount(loginType:Int, accountNumber:String?, openId:String?){
        // The fixed string "gpstore_jump" is passed as BindAccountReqBean's fourth constructor
        // argument, and no loading indicator is shown.
        request({getApiService().bindAccount(ReqBean(BindAccountReqBean(loginType, accountNumber, openId,"gpstore_jump")))}, bindAccountResult,showLoading = false)
    }
}
