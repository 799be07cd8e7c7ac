/*
 * Request body whose one field, toUserIds, is serialized under the JSON key "toUserId".
 */
package com.video.videochat.user.bean

import com.google.gson.annotations.SerializedName
import com.video.videochat.api.bean.BaseModel

data class UnFollowReqBean(
    @SerializedName("toUserId")
    var toUserIds: String?,
) : BaseModel() {
}
