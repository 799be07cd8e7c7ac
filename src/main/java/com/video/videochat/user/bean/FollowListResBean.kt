/*
 * Response wrapper that extends BaseResBean and holds follow-list entries under the JSON key
 * "records".
 */
package com.video.videochat.user.bean

import com.google.gson.annotations.SerializedName
import com.video.videochat.api.bean.BaseResBean

data class FollowListResBean(@SerializedName("records")
                             var records:MutableList<FollowListItemModel>):BaseResBean(){

}
