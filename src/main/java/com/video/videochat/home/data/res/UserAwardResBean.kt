/*
 * Gson-mapped bonus reply: a nullable bonusResult flag plus bonusList, a nullable list of
 * integers.
 */
package com.video.videochat.home.data.res

import com.google.gson.annotations.SerializedName
import com.video.videochat.api.bean.BaseModel

class UserAwardResBean(
  @SerializedName(value = "bonusResult") val bonusResult: Boolean? = false,
  @SerializedName(value = "bonusList") val bonusList: List<Int>? = null
):BaseModel() {
}
