/*
 * Exposes the chat screen's server calls as LiveData that the UI observes: anchor details, the
 * gift list, sending gifts, wallet data, paid chat and paid media viewing. Three calls hand their
 * LiveData straight to request, which fills it with a ResultState. The other three pass success
 * and failure lambdas. Each lambda builds a result bean from the call's own arguments plus a
 * success flag and publishes it on one LiveData. Observers tell the outcomes apart by that flag,
 * not by separate streams.
 */
package com.video.videochat.im.viewmodel

import androidx.lifecycle.MutableLiveData
import com.video.basemodel.base.viewmodel.BaseViewModel
import com.video.basemodel.ext.request
import com.video.basemodel.state.ResultState
import com.video.videochat.api.getApiService
import com.video.videochat.api.bean.BaseModel
import com.video.videochat.api.bean.BasePaging
import com.video.videochat.api.bean.ReqBean
import com.video.videochat.home.data.UserInfoBean
import com.video.videochat.home.data.req.UserInfoReqBean
import com.video.videochat.home.data.res.UserWalletResBean
import com.video.videochat.im.bean.GiftListItemModel
import com.video.videochat.im.bean.GiftListResBean
import com.video.videochat.im.bean.PayForChatReqBean
import com.video.videochat.im.bean.PayForChatResBean
import com.video.videochat.im.bean.PayForMediaReqBean
import com.video.videochat.im.bean.PayForMediaResBean
import com.video.videochat.im.bean.SendGiftReqBean
import com.video.videochat.im.bean.SendGiftResBean

/**
 * @Description:    聊天消息viewModel
 */
class ChatMessageViewModel : BaseViewModel() {

    //主播详情
    var mUserInfoBeanResult = MutableLiveData<ResultState<UserInfoBean>>()

    //礼物列表
    var giftListResult = MutableLiveData<ResultState<GiftListResBean>>()

    //发送礼物返回
    var sendGiftResult = MutableLiveData<SendGiftResBean>()

    //钱包数据
    var mWalletResult = MutableLiveData<ResultState<UserWalletResBean>>()

    //付费聊天返回数据
    var payForChatResult = MutableLiveData<PayForChatResBean>()

    //聊天中查看媒体全局支付
    var payChatMediaResult = MutableLiveData<PayForMediaResBean?>()

    fun getUserInfo(userId: String? = null) {
        // userId defaults to null and goes unchanged into the request bean; this call passes
        // false, so no loading indicator is requested.
        val userInfoReqBean = UserInfoReqBean(userId)
        request({
            getApiService().getUserInfo(ReqBean(userInfoReqBean))
        }, mUserInfoBeanResult, false)
    }

    /** 获取礼物列表 */
    fun getGiftList(showLoading: Boolean = false) {

        // Asks for a single page of size 100; no later page is requested, so only what that page
        // holds reaches giftListResult.
        val paging = BasePaging(size = 100)

        request({
            getApiService().getGiftList(ReqBean(paging))
        }, giftListResult, showLoading)
    }

    /** 发送礼物
     *  @param anchorId  :主播id
     *  @param goodsId ： 礼物id
     * */

    fun sendGift(anchorId: String?, goodsId: String?, giftModel: GiftListItemModel) {

        val request = SendGiftReqBean(anchorId = anchorId, goodsId = goodsId)

        request({
            getApiService().sendGift(ReqBean(request))
        }, {
            // The response body is never read: the success bean is built from the arguments.
            // giftModel travels with the result on both paths, so the observer knows which gift
            // the outcome belongs to.
            val sendGiftResBean = SendGiftResBean(
                true,
                anchorId,
                goodsId,
                giftModel = giftModel,
            )
            // Posted rather than assigned, unlike payForChat and payChatMedia, which set value
            // directly.
            sendGiftResult.postValue(sendGiftResBean)
        }, {
            val sendGiftResBean = SendGiftResBean(
                false,
                anchorId,
                goodsId,
                errCode = it.errCode,
                errMsg = it.errorMsg,
                giftModel = giftModel
            )

            sendGiftResult.postValue(sendGiftResBean)
        })
    }


    /** 付费聊天，结果带回发送内容、类型、地址和语音时长 */
    fun payForChat(
        type: Int,
        anchorId: String?,
        content: String? = "",
        url: String? = null,
        audioTime: Long? = 0,
    ) {
        // Only anchorId and content go to the server; type, url and audioTime are never sent and
        // are only echoed into the result bean.
        val payForChatReqBean = PayForChatReqBean(
            anchorId,
            content
        )

        request({
            getApiService().payForChat(ReqBean(payForChatReqBean))
        }, {
            val payForChatResBean = PayForChatResBean(
                true,
                content,
                type,
                url,
                audioTime
            )

            payForChatResult.value = payForChatResBean
        }, {
            // The failure bean repeats the success fields and adds errCode and errMsg, so the
            // observer still holds what it tried to send.
            val payForChatResBean = PayForChatResBean(
                false,
                content,
                type,
                url,
                audioTime,
                it.errCode,
                errMsg = it.errorMsg
            )

            payForChatResult.value = payForChatResBean
        })

    }

    /**钱包数据 */
    fun getWalletInfo(showLoading: Boolean = false) {
        request({
            // This request carries no parameters, only an empty BaseModel as its body.
            getApiService().getUserWalletInfo(ReqBean(BaseModel()))
        }, mWalletResult, showLoading)
    }

    /** 付费查看图片视频资源*/
    fun payChatMedia(id: String) {
        request({
            getApiService().payForMedia(ReqBean(PayForMediaReqBean(id)))
        }, {
            val payForMediaResBean = PayForMediaResBean(
                true,
                id
            )
            payChatMediaResult.value = payForMediaResBean
        }, {
            // The failure bean carries id and errCode but no message text, unlike the gift and
            // chat failures.
            val payForChatResBean = PayForMediaResBean(
                false,
                id,
                it.errCode,
            )

            payChatMediaResult.value = payForChatResBean
        })
    }

}
