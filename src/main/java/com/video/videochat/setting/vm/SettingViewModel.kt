/*
 * Exposes four settings API calls; each wraps its body in ReqBean and passes the call, its own
 * ResultState LiveData and false to request.
 */
package com.video.videochat.setting.vm

import androidx.lifecycle.MutableLiveData
import com.video.basemodel.base.viewmodel.BaseViewModel
import com.video.basemodel.ext.request
import com.video.basemodel.state.ResultState
import com.video.videochat.api.apiService
import com.video.videochat.api.bean.BaseModel
import com.video.videochat.api.bean.BaseResBean
import com.video.videochat.api.bean.ReqBean
import com.video.videochat.setting.bean.BindAccountReqBean
import com.video.videochat.setting.bean.DoNotDisturbMeReqBean
import com.video.videochat.setting.bean.DoNotDisturbMeResBean
import com.video.videochat.setting.bean.GetAccountResBean

class SettingViewModel:BaseViewModel() {
    /**
     * There is one field per action, so results of different calls stay apart, while repeated
     * calls to one method share its field.
     */
    var accountListResult = MutableLiveData<ResultState<GetAccountResBean>>()
    var deleteAccountResult= MutableLiveData<ResultState<BaseResBean>>()
    var doNotDisturbMeResult= MutableLiveData<ResultState<DoNotDisturbMeResBean>>()
    var bindAccountResult= MutableLiveData<ResultState<BaseResBean>>()

    /**
     * Unlike deleteAccount, the caller supplies the BaseModel body.
     */
    fun getAccountList(bean: BaseModel){
        request({
            apiService.getAccountList(ReqBean(bean)) }
            ,accountListResult,false)
    }

    /**
     * Sends a fresh BaseModel because this call adds no fields of its own.
     */
    fun deleteAccount(){
        request({
            apiService.deleteAccount(ReqBean(BaseModel())) }
            ,deleteAccountResult,false)
    }

    /**
     * status is forwarded unchanged; no range check happens here.
     */
    fun doNotDisturbMe(status:Int){
        request({
            apiService.doNotDisturbMe(ReqBean(DoNotDisturbMeReqBean(status))) }
            ,doNotDisturbMeResult,false)
    }

    /**
     * accountNumber and openId may be null and are passed as given, with the fixed literal always
     * sent as the fourth field.
     */
    fun bindAccount(loginType:Int,accountNumber:String?,openId:String?){
        request({
            apiService.bindAccount(ReqBean(BindAccountReqBean(loginType,accountNumber,openId,"gpstore_jump"))) }
            ,bindAccountResult,false)
    }

}
