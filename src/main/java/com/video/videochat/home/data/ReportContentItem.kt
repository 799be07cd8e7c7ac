/*
 * Holds one required content string as a model object.
 */
package com.video.videochat.home.data

import com.video.videochat.api.bean.BaseModel

data class ReportContentItem(
    var content: String
) : BaseModel()
