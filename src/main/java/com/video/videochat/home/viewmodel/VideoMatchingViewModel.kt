/*
 * Wraps three video-matching calls: start a match, report match info and unfreeze matching. Each
 * call sends its body wrapped in ReqBean and publishes a ResultState to its own LiveData, so
 * observers of one field see only that call's results. The methods share no state, and this class
 * imposes no order among them.
 */
package com.video.videochat.home.viewmodel

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.LogUtils
import com.video.basemodel.base.viewmodel.BaseViewModel
import com.video.basemodel.ext.request
import com.video.basemodel.state.ResultState
import com.video.videochat.api.getApiService
import com.video.videochat.api.bean.BaseModel
import com.video.videochat.api.bean.BaseResBean
import com.video.videochat.api.bean.ReqBean
import com.video.videochat.home.data.req.VideoMatchingFreezeReqBean
import com.video.videochat.home.data.req.VideoMatchingInfoReqBean
import com.video.videochat.home.data.res.VideoMatchingResBean

class VideoMatchingViewModel:BaseViewModel() {
    var videoMatchViewModel = MutableLiveData<ResultState<VideoMatchingResBean>>()
    var reportMatchingViewModel = MutableLiveData<ResultState<BaseResBean>>()
    var unFreezeViewModel = MutableLiveData<ResultState<BaseResBean>>()

    /**
     * No caller input is needed; the body is an empty BaseModel.
     */
    fun videoMatching() {
        request(
            { getApiService().videoMatching(ReqBean(BaseModel())) },
            videoMatchViewModel
        )
    }

    /**
     * The given bean is wrapped as is and its outcome lands in reportMatchingViewModel.
     */
    fun reportMatchingInfo(videoMatchingViewModel: VideoMatchingInfoReqBean) {
        request(
            { getApiService().reportMatchingInfo(ReqBean(videoMatchingViewModel)) },
            reportMatchingViewModel
        )
    }

    /**
     * Outcome is published to unFreezeViewModel, separate from the matching result.
     */
    fun unFreezeVideoMatching(videoMatchingFreezeReqBean: VideoMatchingFreezeReqBean) {
        request(
            {
                getApiService().unFreezeVideoMatching(
                    ReqBean(
                        videoMatchingFreezeReqBean
                    )
                )
            },
            unFreezeViewModel
        )
    }

    /**
     * Calls the base cleanup first, then logs that this view model has been cleared.
     */
    override fun onCleared() {
        super.onCleared()
        LogUtils.d("VideoMatchingViewModel onCleared")
    }
}
