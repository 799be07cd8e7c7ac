/*
 * Request body for business configuration, carrying only a functionCode field.
 */
package com.video.videochat.model

import com.google.gson.annotations.SerializedName
import com.video.videochat.api.bean.BaseModel

class BusinessConfigurationReqBean(
    @SerializedName("functionCode")
    var functionCode: String?
): BaseModel()
