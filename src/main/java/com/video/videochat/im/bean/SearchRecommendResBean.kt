/*
 * Response model whose JSON key onlineAnchorCount holds a list of Anchor profiles.
 */
package com.video.videochat.im.bean

import com.google.gson.annotations.SerializedName
import com.video.videochat.api.bean.BaseResBean

/**
 * The list is nullable, so callers must handle a null or absent onlineAnchorCount.
 */
data class SearchRecommendResBean constructor(
    @SerializedName("onlineAnchorCount")
    var onlineAnchorCount: List<Anchor>?,
) : BaseResBean() {

 /**
  * One anchor profile mapped field by field from matching JSON keys; sex is the only field with a
  * default, 0.
  */
 data class Anchor constructor(
  @SerializedName("userId")
  val userId: String?,
  @SerializedName("nickname")
  val nickname: String?,
  @SerializedName("avatarUrl")
  val avatarUrl: String?,
  @SerializedName("countryCode")
  val countryCode: String?,
  @SerializedName("signature")
  val signature: String,
  @SerializedName("onlineStatus")
  val onlineStatus: Int,
  @SerializedName("sex")
  val sex: Int=0,
  @SerializedName("price")
  val price: Int,
  @SerializedName("age")
  val age: Int,
  @SerializedName("pictureFrame")
  val pictureFrame: String,
  )
}
