/*
 * Models a server response whose webUrl object holds three optional strings.
 */
package com.video.videochat.home.data

import com.google.gson.annotations.SerializedName
import com.video.videochat.api.bean.BaseResBean

class H5ConfigurationResBean(
    @SerializedName("webUrl")
    val webUrl: WebUrlBean?
):BaseResBean() {
    /**
     * Each field is read from the JSON key of the same name and stays null when the server leaves
     * it out.
     */
    data class WebUrlBean(
        @SerializedName("userLevel")
        val userLevel: String?,
        @SerializedName("anchorLevel")
        val anchorLevel: String?,
        @SerializedName("userBills")
        val userBills: String?
    )
}
