/*
 * Describes one video entry, the element type of UserInfoBean.bcUrls, keeping every field as a
 * nullable String straight from JSON.
 */
package com.video.videochat.home.data

import com.google.gson.annotations.SerializedName
import com.video.videochat.api.bean.BaseModel

class VideoInformationBean : BaseModel(){

    @SerializedName("videoId")
    var videoId : String? = null

    @SerializedName("isPayed")
    var isPayed : String? = null

    @SerializedName("url")
    var url : String? = null

    @SerializedName("picUrl")
    var picUrl : String? = null

    /**
     * Counts arrive as strings, so they must be parsed before any arithmetic.
     */
    @SerializedName("totalLikes")
    var totalLikes : String? = null

    @SerializedName("likeStatus")
    var likeStatus : String? = null//1赞 0 未赞

    @SerializedName("clicks")
    var clicks : String? = null


}
