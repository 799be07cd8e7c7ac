/*
 * Sends block-list requests through the shared request helper and publishes each outcome as a
 * ResultState in LiveData. Paged fetches report into blockListResult. Add and delete both report
 * into blockResult, so an observer of that field alone cannot tell which operation produced a
 * state.
 */
package com.video.videochat.setting.vm

import androidx.lifecycle.MutableLiveData

import com.video.basemodel.base.viewmodel.BaseViewModel
import com.video.basemodel.ext.request
import com.video.basemodel.state.ResultState
import com.video.videochat.api.apiService
import com.video.videochat.api.bean.BaseModel
import com.video.videochat.api.bean.BasePaging
import com.video.videochat.api.bean.ReqBean
import com.video.videochat.setting.bean.BlockListResBean
import com.video.videochat.setting.bean.BlockReqBean

class BlockListViewModel : BaseViewModel() {

    var blockListResult = MutableLiveData<ResultState<BlockListResBean>>()
    var blockResult = MutableLiveData<ResultState<BaseModel>>()


    /**
     * The page number is wrapped as ReqBean(BasePaging(pageIndex)). This call passes false as
     * request's third argument, while add and delete leave it at its default.
     */
    fun getBlocklist(pageIndex: Int) {
        request({ apiService.getBlockList(ReqBean(BasePaging(pageIndex))) }, blockListResult, false)
    }

    /**
     * toUserId may be null and is passed into BlockReqBean unchanged.
     */
    fun deleteBlock(toUserId: String?) {
        request({ apiService.deleteBlock(ReqBean(BlockReqBean(toUserId))) }, blockResult)
    }

    fun addBlock(toUserId: String?) {
        request({ apiService.addBlock(ReqBean(BlockReqBean(toUserId))) }, blockResult)
    }


}
