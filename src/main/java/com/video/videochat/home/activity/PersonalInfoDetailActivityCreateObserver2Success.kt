/*
 * Serializes the received goods list to JSON and keeps it in AppConfigData.coinPayGoodsList,
 * replacing any earlier value.
 */
package com.video.videochat.home.activity

import com.video.basemodel.ext.util.toJson
import com.video.videochat.constants.AppConfigData
import com.video.videochat.home.data.res.GoodsResBean

/**
 * PersonalInfoDetailActivity.kt createObserver
 * 支付列表
 */
internal object PersonalInfoDetailActivityCreateObserver2Success : (GoodsResBean) -> Unit {
   override fun invoke(it: GoodsResBean) {
     AppConfigData.coinPayGoodsList = it.toJson()
  }
}
