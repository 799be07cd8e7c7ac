package com.video.videochat.home.data.req

import com.google.gson.annotations.SerializedName
import com.video.videochat.api.bean.BaseModel

/**
 * 举报 ReportReqBean
 */
data class ReportReqBean (
        @SerializedName("userId")
        val userId: String?,

        @SerializedName("reportedUserId")
        var reportedUserId: String?,

        @SerializedName("reportedType")
        var reportedType: Int?,

        @SerializedName("reportReason")
        val reportReason: String?,

        @SerializedName("reportedContentId")
        val reportedContentId: String?,

        @SerializedName("reportDetailedContent")
        val reportDetailedContent: String?,

        // 图片内容（Base64）
        @SerializedName("picBodyBase64Str")
        val picBodyBase64Str: String?,

        @SerializedName("picFormat")
        val picFormat: String?

): BaseModel() {
    // The in-call report fills the bean field by field.
    constructor() : this(null, null, null, null, null, null, null, null)

    var type: Int?
        get() = reportedType
        set(value) {
            reportedType = value
        }

    var reporteeUserId: String?
        get() = reportedUserId
        set(value) {
            reportedUserId = value
        }
}
