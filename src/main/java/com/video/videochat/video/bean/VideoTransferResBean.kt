/*
 * Gson response model; answerUserId defaults to null, so it stays null when the JSON has no such
 * key.
 */
package com.video.videochat.video.bean

import com.google.gson.annotations.SerializedName
import com.video.videochat.api.bean.BaseResBean

data class VideoTransferResBean(
    @SerializedName("answerUserId")
    var answerUserId: String? = null
): BaseResBean()
