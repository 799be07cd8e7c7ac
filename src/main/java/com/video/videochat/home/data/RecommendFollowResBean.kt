/*
 * Response holding a ranked list of anchors under the rankList key.
 */
package com.video.videochat.home.data

import com.google.gson.annotations.SerializedName
import com.video.videochat.api.bean.BaseResBean

data class RecommendFollowResBean(
    @SerializedName("rankList")
    var rankList: List<AnchorEntity> = mutableListOf()
): BaseResBean()
