/*
 * Pairs one moment with user info as a single list entry; both halves are nullable, so callers
 * must handle a missing user or moment.
 */
package com.video.videochat.home.data.res

import com.google.gson.annotations.SerializedName
import com.video.videochat.api.bean.BaseModel
import com.video.videochat.home.data.UserInfoBean

data class DynamicStoryListBean (
    /**
     * 用户信息
     */
    @SerializedName("user")
    var user: UserInfoBean?,

    /**
     * 动态内容
     */
    @SerializedName("moment")
    var moment: DynamicStoryBean?,

):BaseModel()
