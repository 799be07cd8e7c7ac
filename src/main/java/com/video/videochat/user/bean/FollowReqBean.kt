/*
 * Request body naming the target users of a follow call in one toUserIds string.
 */
package com.video.videochat.user.bean

import com.google.gson.annotations.SerializedName
import com.video.videochat.api.bean.BaseModel

data class FollowReqBean(@SerializedName("toUserIds")
                         var toUserIds:String?):BaseModel()
