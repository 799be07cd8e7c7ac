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
        val reportedUserId: String?,

        @SerializedName("reportedType")
        val reportedType: Int?,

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

): BaseModel()
