/*
 * Gson model of a custom IM message payload. One class serves every message type, so a decoded
 * message fills only the fields its type sends and leaves the rest at their defaults.
 */
package com.video.videochat.im.bean

import com.google.gson.annotations.SerializedName
import com.video.videochat.api.bean.BaseModel

/**
 * Payload of a custom IM message (MsgContent.msgData). Which fields are set depends on the
 * message type (payment, match, call invite, hang-up, notice…); any key may be missing.
 */
class MsgData : BaseModel() {
    @SerializedName("id")
    var id: String? = null

    @SerializedName("messageBody")
    var messageBody: String? = null

    @SerializedName("content")
    var content: String? = null

    // payment
    @SerializedName("orderNo")
    var orderNo: String? = null

    @SerializedName("payChannel")
    var payChannel: String? = null

    @SerializedName("goodsType")
    var goodsType: String? = null

    /**
     * When the key is absent this stays 0, not null, so a missing amount reads the same as a zero
     * amount.
     */
    @SerializedName("amount")
    var amount: Int = 0

    // the other side (match, call)
    @SerializedName("userId")
    var userId: String? = null

    @SerializedName("nick")
    var nick: String? = null

    @SerializedName("avatarUrl")
    var avatarUrl: String? = null

    @SerializedName("sex")
    var sex: String? = null

    @SerializedName("age")
    var age: String? = null

    @SerializedName("lang")
    var lang: String? = null

    /**
     * Same rule as amount: an absent price reads as 0.
     */
    @SerializedName("price")
    var price: Int = 0

    @SerializedName("firstVisit")
    var firstVisit: String? = null

    @SerializedName("videoUrl")
    var videoUrl: String? = null

    // notice
    @SerializedName("title")
    var title: String? = null

    @SerializedName("button")
    var button: String? = null

    @SerializedName("picUrl")
    var picUrl: String? = null

    @SerializedName("url")
    var url: String? = null

    /**
     * Nullable, unlike the Int fields above, so an absent key stays null and can be told apart
     * from a sent 0.
     */
    @SerializedName("closeButtonStatus")
    var closeButtonStatus: Int? = null

    @SerializedName("linkType")
    var linkType: Int? = null

    // video call
    @SerializedName("roomId")
    var roomId: String? = null

    /**
     * Read under the JSON key recodeId as spelled, separately from callRecordId below; each is
     * filled only from its own key.
     */
    @SerializedName("recodeId")
    var recodeId: String? = null

    @SerializedName("callRecordId")
    var callRecordId: String? = null

    @SerializedName("userAvatarUrl")
    var userAvatarUrl: String? = null

    @SerializedName("userPicFrame")
    var userPicFrame: String? = null

    @SerializedName("userNickName")
    var userNickName: String? = null

    @SerializedName("videoPrice")
    var videoPrice: Int = 0

    /**
     * Absent from the JSON it stays 0, the same as for videoTime below.
     */
    @SerializedName("startCallTime")
    var startCallTime: Long = 0

    @SerializedName("hangupType")
    var hangupType: Int? = null

    @SerializedName("videoTime")
    var videoTime: Long = 0

    /**
     * Nullable Long, so a message without sendTime keeps null rather than 0.
     */
    @SerializedName("sendTime")
    var sendTime: Long? = null
}
