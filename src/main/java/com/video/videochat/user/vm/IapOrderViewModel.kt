/*
 * Drives an in-app purchase flow against the backend. It creates a server order for a chosen
 * product, confirms a finished store purchase by sending its JSON and signature, and loads product
 * catalogues and coin promotion info. Each call goes through request or requestNoCheck and
 * publishes its outcome to its own LiveData for observers. googlePayOrder posts on both success
 * and failure, while confirmOrder posts only from its success callback. getProductList fetches the
 * coin and member lists in parallel and merges them into one bean.
 */
package com.video.videochat.user.vm

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.video.basemodel.base.viewmodel.BaseViewModel
import com.video.basemodel.ext.request
import com.video.basemodel.ext.requestNoCheck
import com.video.basemodel.state.ResultState
import com.video.videochat.api.apiService
import com.video.videochat.api.bean.BaseModel
import com.video.videochat.api.bean.ReqBean
import com.video.videochat.home.data.req.GoodsReqBean
import com.video.videochat.home.data.res.AllGoodsResBean
import com.video.videochat.home.data.res.CoinPromotionInfoResBean
import com.video.videochat.home.data.res.GoodsResBean
import com.video.videochat.im.PayIntoType
import com.video.videochat.iap.PurchaseResult
import com.video.videochat.user.bean.IapOrderConfirmReqBean
import com.video.videochat.user.bean.IapOrderReqBean
import com.video.videochat.user.bean.IapOrderResBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

class IapOrderViewModel : BaseViewModel() {
    /**
     * Receives one IapOrderResBean per googlePayOrder call, whether it succeeds or fails, and that
     * bean always carries the product and a subscription flag.
     */
    val orderResult = MutableLiveData<IapOrderResBean>()

    var coinVipProductListResult: MutableLiveData<AllGoodsResBean> = MutableLiveData()

    var allProductListResult: MutableLiveData<ResultState<GoodsResBean>> = MutableLiveData()

    var coinCompaignInfoResult: MutableLiveData<ResultState<CoinPromotionInfoResBean>>

    /**
     * Set only from the success callback of confirmOrder, and it re-emits the same PurchaseResult
     * that was passed in.
     */
    var confirmOrderResult: MutableLiveData<PurchaseResult>

    init {
        Log.i("GoogleBillingService1","IapOrderViewModel is initial")
        coinCompaignInfoResult = MutableLiveData<ResultState<CoinPromotionInfoResBean>>()
        confirmOrderResult = MutableLiveData<PurchaseResult>()
    }

    fun googlePayOrder(product: GoodsResBean.Product) {
        request(
            {
                // The order is keyed only by the product id.
                apiService.googlePayOrder(ReqBean(IapOrderReqBean(product.id!!)))
            },
            {
                it.product = product
                it.isSuccess = true
                // The three subscribe types map to true. The once types, the advertising type and
                // any other productType map to false. For example, a CoinSubscribe product gives
                // isSubscribe = true, while CoinAdvertising gives false.
                it.isSubscribe = when (product.productType) {
                    PayIntoType.CoinSubscribe.index,
                    PayIntoType.MatchCardSubscribe.index,
                    PayIntoType.MemberSubscribe.index,
                    -> {
                        true
                    }

                    PayIntoType.CoinOnce.index,
                    PayIntoType.MatchCardOnce.index,
                    PayIntoType.MemberOnce.index,
                    PayIntoType.CoinAdvertising.index,

                    -> {
                        false
                    }

                    else -> {
                        false
                    }
                }
                orderResult.value = it
            },
            {
                // On failure a fresh bean is built, so observers still get the product, the error
                // code and message, and the same subscription mapping as on success.
                orderResult.value = IapOrderResBean(
                    product = product,
                    isSuccess = false,
                    errCode = it.errCode,
                    errMsg = it.errorMsg,
                    isSubscribe = when (product.productType) {
                        PayIntoType.MemberSubscribe.index,
                        PayIntoType.CoinSubscribe.index,
                        PayIntoType.MatchCardSubscribe.index,
                        -> {
                            true
                        }

                        PayIntoType.CoinOnce.index,
                        PayIntoType.MatchCardOnce.index,
                        PayIntoType.MemberOnce.index,
                        PayIntoType.CoinAdvertising.index,

                        -> {
                            false
                        }

                        else -> {
                            false
                        }
                    },
                )
            },
        )
    }

    fun confirmOrder(purchaseResult: PurchaseResult, payRefer: String) {
        Log.i("GoogleBillingService1", "3. IapOrderViewModel confirmOrder" )
        request(
            {
                // The purchase's originalJson and signature are sent unchanged as payload and
                // sign, together with the caller's payRefer as refer.
                apiService.confirmOrder(
                    ReqBean(
                        IapOrderConfirmReqBean(
                            refer = payRefer,
                            payload = purchaseResult.purchase.originalJson,
                            sign = purchaseResult.purchase.signature
                        )
                    )
                )
            },
            {
                confirmOrderResult.value = purchaseResult
            },
        )
    }

    fun getProductList(showLoading: Boolean = true) {
        requestNoCheck(
            {
                // This no-argument call resolves to the private suspend overload below, because
                // Kotlin prefers the candidate that needs no default arguments. It does not
                // recurse into this function.
                getProductList()
            },
            {
                coinVipProductListResult.value = it
            },
        )
    }

    private suspend fun getProductList(): AllGoodsResBean {
        return withContext(Dispatchers.IO) {
            // Both requests start at once on the IO dispatcher, so the wait is about that of the
            // slower one. Inside withContext, a failure in either async cancels the other and is
            // rethrown.
            val coinRes = async {
                apiService.getProductList(ReqBean(GoodsReqBean(PayIntoType.CoinOnce.index)))
            }
            val vipRes = async {
                apiService.getProductList(ReqBean(GoodsReqBean(PayIntoType.MemberSubscribe.index)))
            }
            // The coin list goes first and the member list second, and only the data of each
            // response is kept.
            AllGoodsResBean(
                coinRes.await().data,
                vipRes.await().data,
            )
        }
    }

    fun getCoinPromotionInfo(){
        // Here the LiveData is handed to request directly instead of a success callback.
        request({ apiService.getCoinPromotionInfo(ReqBean(BaseModel())) },coinCompaignInfoResult)
    }

    fun getAllProductList(){
        request({ apiService.getAllProductList(ReqBean(BaseModel())) },allProductListResult)
    }

    override fun onCleared() {
        super.onCleared()
        Log.i("GoogleBillingService1","IapOrderViewModel cleared")
    }

}
