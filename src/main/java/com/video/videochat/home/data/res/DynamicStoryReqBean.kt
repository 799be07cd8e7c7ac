/*
 * Holds the moment entries from the JSON records array; records defaults to an empty mutable list
 * instead of null.
 */
package com.video.videochat.home.data.res

import com.google.gson.annotations.SerializedName
import com.video.videochat.api.bean.BaseModel

data class DynamicStoryReqBean(
    @SerializedName("records")
    var records: MutableList<DynamicStoryListBean> = mutableListOf()
):BaseModel()
