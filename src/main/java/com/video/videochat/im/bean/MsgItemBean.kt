package com.video.videochat.im.bean

import com.google.gson.annotations.SerializedName
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.video.videochat.api.bean.BaseModel
import com.video.videochat.constants.UserConfig
import com.video.videochat.im.ImMessageType

import java.io.Serializable

/**
 * @描述: 消息bean
 */
data class MsgItemBean(
    //消息时间
    @SerializedName("time")
    var time:Long = 0,
    //iMMessage
    @SerializedName("iMMessage")
    @get:JvmName("iMMessage")
    var iMMessage: IMMessage? = null,
    //uuid
    @SerializedName("uuid")
    var uuid:  String? = null,
    //消息类型
    @SerializedName("type")
    var type: ImMessageType? =null,
    //消息发送成功的标志
    @SerializedName("sentStatus")
    var sentStatus: Int  = MsgStatusEnum.sending.value,
    @SerializedName("userid")
    var userid: String?=UserConfig.userId,
    //接收方的id
    @SerializedName("receiveId")
    var receiveId: String? = null,
    //接收方的头像url
    @SerializedName("receiveAvatarUrl")
    var receiveAvatarUrl: String? = null,
    //接收方的昵称
    @SerializedName("receiveNickName")
    var receiveNickName: String?  = null,
    //发送方的id
    @SerializedName("senderId")
    var senderId: String? = null,
    //发送方的头像url
    @SerializedName("senderAvatarUrl")
    var senderAvatarUrl: String? = null,
    //发送方的昵称
    @SerializedName("senderNickName")
    var senderNickName: String?  = null,
    //礼物的动画图片链接
    @SerializedName("pictureFrame")
    var pictureFrame: String? = null,
    //礼物的价格，默认为0金币
    @SerializedName("price")
    var price: Int = 0,
    //礼物种类是gift还是补偿主播时间，但他也是礼物id
    @SerializedName("goodsType")
    var goodsType: String? = null,
    //礼物视频
    @SerializedName("videoUrl")
    var videoUrl: String?  = null,
    //小图片地址
    @SerializedName("picUrl")
    var picUrl: String? = null,
    //原图
    @SerializedName("picOriginalUrl")
    var picOriginalUrl: String?  = null,
    //动画库使用的区别主播或者用户的字段
    @SerializedName("action")
    var action: String?  = null,
    //库提供，video，audio,gift,image
    @SerializedName("itemType")
    var itemType: Int  = 0,
    //数据内容，两个地方使用,matchsuccess和文本
    //如果是ys的配对成功消息，则此字段为“matchsuccess”
    @SerializedName("content")
    var content: String? = null,
    //错误类型
    @SerializedName("errorMessage")
    var errorMessage: Int = 0,
    //图片uri
    @SerializedName("remoteUri")
    var remoteUri: String? = null,
    //图片宽
    @SerializedName("imageWidth")
    var imageWidth: Int  = 0,
    //图片高
    @SerializedName("imageHeight")
    var imageHeight: Int  = 0,
    //图片比例
    @SerializedName("picRatio")
    var picRatio: String? = null,
    //区分打招呼
    @SerializedName("msgTag")
    var msgTag: String? = null,
    //区分通话类型
    @SerializedName("callType")
    var callType: String? = null,
    //appMsgType
    @SerializedName("msgType")
    var msgType: String?  = null,
    //翻译选择是否开启，默认开启
    @SerializedName("isTranslation")
    var isTranslation: Boolean = true,
    //国家码
    @SerializedName("countryCode")
    var countryCode: String? = null,
    @SerializedName("audioUri")//语音地址
    var audioUri: String? = null,
    @SerializedName("audioDuration")//语音时长
    var audioDuration: Long = 0,
    @SerializedName("audioTime")//语音时长
    var audioTime: String? = "",
    @SerializedName("anchorAvatarUrl")//主播头像
    var anchorAvatarUrl: String? = null,
    @SerializedName("isShowTime")
    var isShowTime: Boolean? = false,//是否显示时间
    @SerializedName("effectUrl")
    var effectUrl: String? = null,
    @SerializedName("nickName")
    var nickName: String? = null,
    @SerializedName("targetSex")
    var targetSex:  String? = null,
    @SerializedName("targetAge")
    var targetAge: String? = null,
    @SerializedName("roomId")
    var roomId: String? = null,
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("recodeId")
    var recodeId:String? = null,
    @SerializedName("videoPicFrame")//视频通话预览图
    var videoPicFrame: String? = null,
    @SerializedName("language")
    var language: String? = null,
    //视频语音挂断返回类型
    @SerializedName("hangupReason")
    var hangupReason: Int = 0  ,
    //通话开始时间（毫秒）
    @SerializedName("startCallTime")
    var startCallTime: Long  =0,
    //消息内容翻译后的文本
    @SerializedName("translateText")
    var translateText: String?  = "",
    @SerializedName("showCoinHint")//是否显示通话界面，通话金币不足的情况展示
    var showCoinHint: Boolean?=false,
    @SerializedName("broadcastMessageType")//广播消息类型
    var broadcastMessageType :Int?  = 0,
    @SerializedName("mediaId")//神策获取
    var mediaId :String?=null,
    @SerializedName("mediaIdPay")//消息付费需要
    var mediaIdPay :Boolean  = false,
    @SerializedName("orderNo")//消息付费需要
    var orderNo :String? = null,
    @SerializedName("payChannel")//消息付费需要
    var payChannel :String?  = null,
    @SerializedName("imageUrlType")//消息付费需要
    var imageUrlType :String? = null,
    @SerializedName("senderNeedShow")//用于视频通话时，进行刷新列表里面的items
    var senderNeedShow: String? = null,
    @SerializedName("isPlay")
    var isPlay: Boolean  = false,
    @SerializedName("button")
    var button: String? = null,
    @SerializedName("closeButtonStatus")
    var closeButtonStatus: Int? = 0,
    @SerializedName("url")
    var url: String? = null,
    @SerializedName("linkType")
    var linkType :Int? = null
):BaseModel(),Serializable {
    // Callers also use the Java-style names imMessage / getIMMessage(), showTime and translation
    // for iMMessage, isShowTime and isTranslation (JVM accessor names are renamed where they would
    // clash).
    var imMessage: IMMessage?
        get() = iMMessage
        set(value) {
            iMMessage = value
        }

    fun getIMMessage(): IMMessage? = iMMessage

    var showTime: Boolean?
        get() = isShowTime
        @JvmName("showTime") set(value) {
            isShowTime = value
        }

    var translation: Boolean
        get() = isTranslation
        @JvmName("translation") set(value) {
            isTranslation = value
        }
}
