/*
 * Exposes login and registration to observers as LiveData: each method wraps the request bean in
 * ReqBean and hands the API call to the base request helper, which posts the ResultState into
 * loginResult or registerResult.
 */
package com.video.videochat.user.vm

import androidx.lifecycle.MutableLiveData

import com.video.basemodel.base.viewmodel.BaseViewModel
import com.video.basemodel.ext.request
import com.video.basemodel.state.ResultState
import com.video.videochat.api.apiService
import com.video.videochat.api.bean.ReqBean
import com.video.videochat.user.bean.LoginResBean
import com.video.videochat.user.bean.RegisterReqBean
import com.video.videochat.user.bean.RegisterResBean

class LoginViewModel : BaseViewModel() {
    var loginResult = MutableLiveData<ResultState<LoginResBean>>()
    var registerResult = MutableLiveData<ResultState<RegisterResBean>>()

    /**
     * 登录
     * */
    fun login(registerReqBean: RegisterReqBean) {
        // Unlike register, this passes false as request's third argument instead of leaving its
        // default.
        request(
            { apiService.login(ReqBean(registerReqBean)) }, loginResult, false
        )
    }

    /**
     * 注册
     * */
    fun register(registerReqBean: RegisterReqBean) {
        request(
            { apiService.register(ReqBean(registerReqBean)) }, registerResult
        )
    }

}
