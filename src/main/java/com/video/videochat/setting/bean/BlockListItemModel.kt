package com.video.videochat.setting.bean

import com.google.gson.annotations.SerializedName
import com.video.videochat.api.bean.BaseModel

/**
 * 黑名单列表
 * pictureFrame 头像框
 * */
data class BlockListItemModel(
    @SerializedName("avatarUrl")
    var photoUrl: String?,// 头像url
    @SerializedName("blackUserId")
    var blackUserId: String?, //黑名单用户id
    @SerializedName("nickname")
    var nick: String?, //黑名单昵称
    @SerializedName("countryCode")
    var countryCode: String?,// String 国家或地区代码
    @SerializedName("pictureFrame")
    var pictureFrame: String?, // 头像框url
) : BaseModel()
