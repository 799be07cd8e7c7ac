/*
 * Holds one banner entry, with each property bound to its JSON key through Gson's @SerializedName.
 */
package com.video.videochat.home.data.res

import com.google.gson.annotations.SerializedName

/**
 * Only id is required and non-null. Every other property is nullable and defaults to null for
 * strings and 0 for Ints, so Kotlin code can build a banner from just an id.
 */
data class Banner(
    @SerializedName("id")
    val id: Int,
    @SerializedName("createdAt")
    val createdAt: String? = null,
    @SerializedName("updatedAt")
    val updatedAt: String? = null,
    @SerializedName("content")
    val content: String? = null,
    @SerializedName("picUrl")
    val picUrl: String? = null,
    @SerializedName("pathUrl")
    val pathUrl: String? = null,
    @SerializedName("type")
    val type: Int? = 0,
    @SerializedName("appName")
    val appName: String? = null,
    @SerializedName("status")
    val status: String? = null,
    @SerializedName("version")
    val version: String? = null,
    @SerializedName("resolution")
    val resolution: String? = null,
    @SerializedName("countryName")
    val countryName: String? = null,
    @SerializedName("accountType")
    val accountType: Int? = 0,
    @SerializedName("userIds")
    val userIds: String? = null,
    @SerializedName("showLocation")
    val showLocation: Int? = 0
)
