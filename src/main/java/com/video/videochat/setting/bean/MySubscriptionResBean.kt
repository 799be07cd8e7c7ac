/*
 * Response body that Gson fills with two lists of MySubscribeItemModel, one under each of the keys
 * mySubscriptions and usersLove.
 */
package com.video.videochat.setting.bean

import com.google.gson.annotations.SerializedName
import com.video.videochat.api.bean.BaseResBean

data class MySubscriptionResBean(
    @SerializedName("mySubscriptions")
    var mySubscriptions: List<MySubscribeItemModel>,
    @SerializedName("usersLove")
    var usersLove: List<MySubscribeItemModel>
): BaseResBean()
