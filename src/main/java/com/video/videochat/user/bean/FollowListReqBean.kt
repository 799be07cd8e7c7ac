/*
 * Paged follow-list request that passes page fields to BasePaging and adds a serialized friendType
 * filter.
 */
package com.video.videochat.user.bean

import com.google.gson.annotations.SerializedName
import com.video.videochat.api.bean.BasePaging

/**
 * Only friendType is declared here, defaulting to 0.
 */
class FollowListReqBean(pageIndex:Int,pageSize:Int = 20,@SerializedName("friendType")
                        var friendType:Int = 0):BasePaging(pageIndex, pageSize){

}
