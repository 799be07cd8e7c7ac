/*
 * Fetches subscriptions with no caller input and posts the request's ResultState into
 * mySubscriptionResult for observers.
 */
package com.video.videochat.setting.vm

import androidx.lifecycle.MutableLiveData

import com.video.basemodel.base.viewmodel.BaseViewModel
import com.video.basemodel.ext.request
import com.video.basemodel.state.ResultState
import com.video.videochat.api.apiService
import com.video.videochat.api.bean.BaseModel
import com.video.videochat.api.bean.ReqBean
import com.video.videochat.setting.bean.MySubscriptionResBean

class MySubscriptionViewModel : BaseViewModel() {

    var mySubscriptionResult = MutableLiveData<ResultState<MySubscriptionResBean>>()


    /**
     * The request body is a ReqBean around a default BaseModel, so this call takes no filters or
     * paging.
     */
    fun getMySubscription() {
        request({ apiService.getMySubscriptions(ReqBean(BaseModel())) }, mySubscriptionResult)
    }


}
