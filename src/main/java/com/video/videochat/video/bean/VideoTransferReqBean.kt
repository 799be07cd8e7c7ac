/*
 * Gson request payload carrying one nullable target account id, serialized under the key
 * toAccountId.
 */
package com.video.videochat.video.bean

import com.google.gson.annotations.SerializedName
import com.video.videochat.api.bean.BaseModel

data class VideoTransferReqBean(
    @SerializedName("toAccountId")
    val toAccountId: String?
): BaseModel()
