/*
 * Sends each video-call operation to apiService and exposes its outcome through a matching
 * MutableLiveData of ResultState. Each method wraps its request bean in ReqBean, then hands the
 * service call and its target LiveData to request, so the UI observes those fields instead of
 * reading return values. The methods share only these fields and need no call order.
 */
package com.video.videochat.video.vm

import androidx.lifecycle.MutableLiveData
import com.video.basemodel.base.viewmodel.BaseViewModel
import com.video.basemodel.ext.request
import com.video.basemodel.state.ResultState
import com.video.videochat.api.apiService
import com.video.videochat.api.bean.BaseResBean
import com.video.videochat.api.bean.ReqBean
import com.video.videochat.video.bean.HangUpReqBean
import com.video.videochat.video.bean.HangupVideoReqBean
import com.video.videochat.video.bean.VideoCallEventReqBean
import com.video.videochat.video.bean.VideoCallReqBean
import com.video.videochat.video.bean.VideoCallResBean
import com.video.videochat.video.bean.VideoConnectionReqBean
import com.video.videochat.video.bean.VideoConnectionResBean
import com.video.videochat.video.bean.VideoPhotoCheckReqBean
import com.video.videochat.video.bean.VideoReservingReqBean
import com.video.videochat.video.bean.VideoReservingResBean
import com.video.videochat.video.bean.VideoTransferReqBean
import com.video.videochat.video.bean.VideoTransferResBean

/**
 * 原则：请求结果为对应的返回模型，能判断的请提前判断，最大化避免在ui层进行逻辑判断
 */
class VideoCallViewModel :BaseViewModel(){


    /**
     * A var: assigning a new instance would leave existing observers on the old one, so keep the
     * reference and let request post into it.
     */
    var hangUpResult = MutableLiveData<ResultState<BaseResBean>>()
    fun hangup(hangUpReqBean: HangUpReqBean){
        // Passes false as the third argument, the flag that videoCall and videoConnection call
        // showLoading, so hangup always runs with it off.
        request({ apiService.hangup(ReqBean(hangUpReqBean)) }, hangUpResult, false)
    }

    var videoCallResult = MutableLiveData<ResultState<VideoCallResBean>>()
    /**
     * showLoading defaults to true; callers pass false to run the same request with that flag off.
     */
    fun videoCall(videoCallReqBean: VideoCallReqBean, showLoading:Boolean = true){
        request({ apiService.videoCall(ReqBean(videoCallReqBean)) }, videoCallResult, showLoading)
    }

    var videoConnectionResult = MutableLiveData<ResultState<VideoConnectionResBean>>()
    fun videoConnection(videoConnectionReqBean: VideoConnectionReqBean, showLoading:Boolean = true){
        request({ apiService.videoConnection(ReqBean(videoConnectionReqBean)) }, videoConnectionResult, showLoading)
    }

    var videoPhotoCheck = MutableLiveData<ResultState<BaseResBean>>()
    /**
     * 视频截图通知接口
     */
    fun videoPhotoCheck(videoPhotoCheckReqBean: VideoPhotoCheckReqBean){
        // No third argument, so request's own default for that parameter applies, as in every call
        // below.
        request({ apiService.videoPhotoCheck(ReqBean(videoPhotoCheckReqBean)) }, videoPhotoCheck)
    }

    var videoReservingResult = MutableLiveData<ResultState<VideoReservingResBean>>()
    /**
     * 视频通话充值接口
     */
    fun videoRechargeReserving(videoReservingReqBean: VideoReservingReqBean){
        request({ apiService.rechargeReserving(ReqBean(videoReservingReqBean)) }, videoReservingResult)
    }

    var hangupVideoResult = MutableLiveData<ResultState<BaseResBean>>()
    /**
     * 视频挂断接口
     */
    fun hangupVideo(hangupVideoReqBean: HangupVideoReqBean){
        request({ apiService.hangupVideo(ReqBean(hangupVideoReqBean)) }, hangupVideoResult)
    }

    var videoTransferResult = MutableLiveData<ResultState<VideoTransferResBean>>()
    /**
     * 视频转点卡类型
     */
    fun transferVideo(transferReqBean: VideoTransferReqBean){
        request({ apiService.transfer(ReqBean(transferReqBean)) }, videoTransferResult)
    }

    fun reportEvent(bean: VideoCallEventReqBean){
        // Posts into hangupVideoResult, the LiveData hangupVideo also uses, so its observers get
        // both results under the same type.
        request({ apiService.reportEvent(ReqBean(bean)) }, hangupVideoResult)
    }

}
