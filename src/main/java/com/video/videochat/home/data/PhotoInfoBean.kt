/*
 * Holds one photo record: a numeric id and two optional strings, each read from the JSON key of
 * the same name.
 */
package com.video.videochat.home.data

import com.google.gson.annotations.SerializedName

data class PhotoInfoBean (
    @SerializedName("photoId")
    val photoId: Int,
    @SerializedName("photoUrl")
    val photoUrl: String?,
    @SerializedName("createdAt")
    val createdAt: String?
    )
