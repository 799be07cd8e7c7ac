/*
 * Fetches the country list by sending an empty BaseModel request body; request delivers the
 * outcome as a ResultState into mCountryListResult, which callers observe after invoking
 * getCountryList.
 */
package com.video.videochat.home.viewmodel

import androidx.lifecycle.MutableLiveData
import com.video.basemodel.base.viewmodel.BaseViewModel
import com.video.basemodel.ext.request
import com.video.basemodel.state.ResultState
import com.video.videochat.api.getApiService
import com.video.videochat.api.bean.BaseModel
import com.video.videochat.api.bean.ReqBean
import com.video.videochat.home.data.CountryModel

/**
 * 显示列表
 */
class ShowListViewModel : BaseViewModel() {
    // 获取国家信息请求返回实体
    var mCountryListResult = MutableLiveData<ResultState<CountryModel>>()

    // 获取国家信息
    fun getCountryList() {
        // Each call issues a new request and replaces the LiveData's last state.
        request(
            {
                getApiService().getCountryList(
                    ReqBean(
                        BaseModel()
                    )
                )
            },
            mCountryListResult
        )
    }
}
