/*
 * Immutable pair of a video's first picture and optional url, read from JSON by key.
 */
package com.video.videochat.home.data

import com.google.gson.annotations.SerializedName

data class VideoInfoBean(@SerializedName("firstPic") val firstPic: String,
                         @SerializedName("url") val url: String?)
