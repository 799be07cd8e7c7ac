/*
 * Fetches the recommended anchors and looks up one user's profile by id for the search screen.
 * Each call hands its API request to the shared request helper, which posts the ResultState to the
 * matching LiveData that the screen observes.
 */
package com.video.videochat.im.viewmodel

import androidx.lifecycle.MutableLiveData
import com.video.basemodel.base.viewmodel.BaseViewModel
import com.video.basemodel.ext.request
import com.video.basemodel.state.ResultState
import com.video.videochat.api.bean.BaseModel
import com.video.videochat.api.bean.ReqBean
import com.video.videochat.api.getApiService
import com.video.videochat.home.data.UserInfoBean
import com.video.videochat.home.data.req.UserInfoReqBean
import com.video.videochat.im.bean.SearchRecommendResBean

class SearchViewModel : BaseViewModel() {

    val recommendedAnchorResult = MutableLiveData<ResultState<SearchRecommendResBean>>()
    fun getRecommendedAnchor() {
        request({
            getApiService().getRecommendAnchor(ReqBean(BaseModel()))
        }, recommendedAnchorResult, false)
    }

    //搜索主播
    var mUserInfoBeanResult = MutableLiveData<ResultState<UserInfoBean>>()
    /**
     * The id is wrapped in UserInfoReqBean and sent through the general user info endpoint.
     */
    fun searchAnchor(userId:String) {
        request({
            getApiService().getUserInfo(ReqBean(UserInfoReqBean(userId)))
        }, mUserInfoBeanResult, false)
    }

}
