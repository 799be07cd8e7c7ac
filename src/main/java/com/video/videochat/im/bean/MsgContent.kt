/*
 * Gson-mapped message envelope with nested msgData, an id, a type code, and push avatar, title and
 * content strings. Every field is nullable and starts null, so readers must check anything the
 * JSON left out.
 */
package com.video.videochat.im.bean

import com.google.gson.annotations.SerializedName
import com.video.videochat.api.bean.BaseModel

class MsgContent : BaseModel() {
    @SerializedName("msgData")
    var msgData: MsgData? = null

    @SerializedName("msgId")
    var msgId: String? = null

    @SerializedName("msgTypeCode")
    var msgTypeCode: String? = null

    @SerializedName("pushAvatarUrl")
    var pushAvatarUrl: String? = null

    @SerializedName("pushContent")
    var pushContent: String? = null

    @SerializedName("pushTitle")
    var pushTitle: String? = null

}
