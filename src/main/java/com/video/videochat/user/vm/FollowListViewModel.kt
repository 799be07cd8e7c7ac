/*
 * Wraps follow, unfollow and list requests in ReqBean. Each outcome is posted to its own LiveData,
 * so the page tells follow, unfollow and list results apart by the field it observes.
 */
package com.video.videochat.user.vm

import androidx.lifecycle.MutableLiveData
import com.video.basemodel.base.viewmodel.BaseViewModel
import com.video.basemodel.ext.request
import com.video.basemodel.state.ResultState
import com.video.videochat.api.apiService
import com.video.videochat.api.bean.BaseResBean
import com.video.videochat.api.bean.ReqBean
import com.video.videochat.user.bean.FollowListReqBean
import com.video.videochat.user.bean.FollowListResBean
import com.video.videochat.user.bean.FollowReqBean
import com.video.videochat.user.bean.UnFollowReqBean

/**
 * Follow / unfollow a user and page through the follower, following and friend lists.
 */
class FollowListViewModel : BaseViewModel() {

    var followUserResult = MutableLiveData<ResultState<BaseResBean>>()

    var unFollowUserResult = MutableLiveData<ResultState<BaseResBean>>()

    /**
     * Each getList call posts into this field, so it holds the response to the latest page request
     * only.
     */
    var followListResult = MutableLiveData<ResultState<FollowListResBean>>()

    /**
     * The result carries only a BaseResBean, not the new follow state, so whoever observes
     * followUserResult must update any follow flag it shows.
     */
    fun followUser(userId: String) {
        request({ apiService.followUser(ReqBean(FollowReqBean(userId))) }, followUserResult)
    }

    fun unFollowUser(userId: String) {
        request({ apiService.unFollowUser(ReqBean(UnFollowReqBean(userId))) }, unFollowUserResult)
    }

    /** Paging shows its own loading state, so no loading dialog here. */
    fun getList(req: FollowListReqBean) {
        request({ apiService.getFollowList(ReqBean(req)) }, followListResult, false)
    }
}
