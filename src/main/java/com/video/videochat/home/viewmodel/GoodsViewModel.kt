/*
 * Holds LiveData results for screens to observe: the product list, the user's wallet, and sub
 * rewards. Each fetch method wraps its payload in a ReqBean and hands an apiService call to the
 * shared request helper, which posts a ResultState to the matching LiveData. convertProductList
 * sets each product's itemType from its productType.
 */
package com.video.videochat.home.viewmodel

import androidx.lifecycle.MutableLiveData
import com.video.basemodel.base.viewmodel.BaseViewModel
import com.video.basemodel.ext.request
import com.video.basemodel.state.ResultState
import com.video.videochat.api.apiService
import com.video.videochat.api.bean.BaseModel
import com.video.videochat.api.bean.BaseResBean
import com.video.videochat.api.bean.ReqBean
import com.video.videochat.constants.IntegerType
import com.video.videochat.home.data.req.GoodsReqBean
import com.video.videochat.home.data.req.SubRewardReqBean
import com.video.videochat.home.data.res.GoodsResBean
import com.video.videochat.home.data.res.UserWalletResBean

/**
 * 商品 钻石 ViewModel
 */
class GoodsViewModel : BaseViewModel() {

    /**
     * Filled by getProductList; observers receive the ResultState of the product list request.
     */
    var mGoodsBuyResult = MutableLiveData<ResultState<GoodsResBean>>()

    var mWalletResult = MutableLiveData<ResultState<UserWalletResBean>>()

    var mSubRewardsResult = MutableLiveData<ResultState<BaseResBean>>()

    //获取商品列表
    fun getProductList(productType: Int) {
        request({ apiService.getProductList(ReqBean(GoodsReqBean(productType))) }, mGoodsBuyResult, false)
    }

    //获取钱包信息
    fun getWalletInfo(showLoading: Boolean = true) {
        request({ apiService.getUserWalletInfo(ReqBean(BaseModel())) }, mWalletResult, false)
    }

    /**
     * Returns a new list with the same Product objects in the same order. It sets itemType on
     * those objects in place, so the caller's list sees the change too. A product whose
     * productType equals IntegerType.Three.index gets itemType 2, one equal to
     * IntegerType.Zero.index gets 1, and any other keeps its current itemType. An empty input
     * gives an empty list.
     */
    fun convertProductList(list: List<GoodsResBean.Product>): MutableList<GoodsResBean.Product> {
        val convertedList = mutableListOf<GoodsResBean.Product>()
        list.forEach {
            when (it.productType) {
                IntegerType.Three.index -> {
                    it.itemType = 2
                }

                IntegerType.Zero.index -> {
                    it.itemType = 1
                }
            }
            convertedList.add(it)
        }
        return convertedList
    }

    fun getSubRewards(showLoading: Boolean = true, type: Int) {
        // Unlike the two calls above, this passes the caller's showLoading flag as request's third
        // argument.
        request({ apiService.getSubRewards(ReqBean(SubRewardReqBean(type))) }, mSubRewardsResult, showLoading)
    }

}
