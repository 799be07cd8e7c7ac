/*
 * Report response whose JSON "success" flag is held in the property named boolean.
 */
package com.video.videochat.home.data.res

import com.google.gson.annotations.SerializedName
import com.video.videochat.api.bean.BaseResBean

data class ReportResBean(
    @SerializedName("success")
    var boolean: Boolean
) : BaseResBean()
