/*
 * Sends an edit of the user's data wrapped in ReqBean and posts the ResultState to
 * editUserDataResult for the page to observe.
 */
package com.video.videochat.user.vm

import androidx.lifecycle.MutableLiveData
import com.video.basemodel.base.viewmodel.BaseViewModel
import com.video.basemodel.ext.request
import com.video.basemodel.state.ResultState
import com.video.videochat.api.apiService
import com.video.videochat.api.bean.BaseResBean
import com.video.videochat.api.bean.ReqBean
import com.video.videochat.user.bean.EditUserDataReqBean

/**
 * Saves edited user data (e.g. the translation language).
 */
class EditUserDataViewModel : BaseViewModel() {

    /**
     * Every call posts into this same LiveData, so observers see the outcome of the latest
     * request.
     */
    var editUserDataResult = MutableLiveData<ResultState<BaseResBean>>()

    fun editUserData(req: EditUserDataReqBean) {
        request({ apiService.editUserData(ReqBean(req)) }, editUserDataResult)
    }
}
