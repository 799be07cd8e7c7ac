package com.video.videochat.home.data.res

import com.google.gson.annotations.SerializedName
import com.video.videochat.api.bean.BaseResBean
import com.video.videochat.home.data.UserPicModel

/**
 * 用户相册的数据返回
 */
data class UserPhotoResBean(
        @SerializedName("records") var records: List<UserPicModel>?
) : BaseResBean() {
}
