package com.video.videochat.video.bean

import com.google.gson.annotations.SerializedName
import com.video.videochat.constants.UserConfig

/**
 * @describe 视频通话信息数据
 */
data class VideoCallInfoMsg(
    @SerializedName("roomId")val roomId : String? = null, //房间号
    @SerializedName("recodeId")val recodeId : String? = null, //通话记录ID
    @SerializedName("startCallTime")val startCallTime : Long = 0, //通话开始的时间戳
    @SerializedName("videoPrice")val videoPrice : Int = 0, //视频的价格
    @SerializedName("userId")val userId : String? = UserConfig.getUserId(), //当前用户的userId
    @SerializedName("userAvatarUrl")val userAvatarUrl : String? = UserConfig.getAvatarUrl(), //当前用户的头像
    @SerializedName("userPicFrame")val userPicFrame : String? = UserConfig.getAvatarVipUrl(),  //当前用户的头像框
    @SerializedName("userNickName")val userNickName : String?  = UserConfig.getNickname() //当前用户的昵称
)
