/*
 * Wraps one nullable comment id; it has no SerializedName, so Gson matches the JSON key commentId
 * by the field name.
 */
package com.video.videochat.home.data.res

import com.video.videochat.api.bean.BaseModel

data class CommonSplitBean(
    var commentId: String?
):BaseModel()
