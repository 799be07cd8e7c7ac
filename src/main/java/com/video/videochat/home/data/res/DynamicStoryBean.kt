/*
 * Models one posted moment as read from JSON: its text with an optional translation and flags for
 * showing or loading that translation, view, like, comment and gift counters, a topic, anonymity
 * and like flags, and attached media as an image list and a single video.
 */
package com.video.videochat.home.data.res

import com.google.gson.annotations.SerializedName
import com.video.videochat.api.bean.BaseModel
import com.video.videochat.home.data.PhotoInfoBean
import com.video.videochat.home.data.VideoInfoBean

/**
 * Counters default to 0 and the two Boolean translation flags to false, while the string, list and
 * video fields have no default and may be null. isAnonymity and momentIsLike are stored as Int,
 * not Boolean, so callers compare numbers. momentMediaUrl is a MutableList and can be changed in
 * place.
 */
data class DynamicStoryBean(
    /**
     * 帖子id
     */
    @SerializedName("momentId")
    var momentId: String?,
    /**
     * 文本内容
     */
    @SerializedName("content")
    var content: String?,

    /**
     * 翻译文本内容
     */
    @SerializedName("translateContent")
    var translateContent: String?,
    @SerializedName("openTranslate")
    var openTranslate: Boolean = false,
    /**
     * 是否正在翻译
     */
    @SerializedName("translating")
    var translating: Boolean = false,

    /**
     * 帖子类型
     */
    @SerializedName("momentType")
    var momentType: Int = 0,
    @SerializedName("commentCount")
    var commentCount: Int = 0,
    @SerializedName("giftCount")
    var giftCount: Int = 0,
    @SerializedName("viewCount")
    var viewCount: Int = 0,
    @SerializedName("likeCount")
    var likeCount: Int = 0,
    /**
     * 话题topicId
     */
    @SerializedName("topicId")
    var topicId: String?,
    @SerializedName("topicContent")
    var topicContent: String?,
    /**
     * 是否匿名
     */
    @SerializedName("isAnonymity")
    var isAnonymity: Int = 0,
    /**
     * 是否点赞
     */
    @SerializedName("momentIsLike")
    var momentIsLike: Int = 0,
    @SerializedName("createdAt")
    var createdAt: String?,
    /**
     * 图片资源列表
     */
    @SerializedName("momentMediaUrl")
    var momentMediaUrl: MutableList<PhotoInfoBean>?,
    /**
     * 视频资源
     */
    @SerializedName("momentVideoUrl")
    var momentVideoUrl: VideoInfoBean?,
) : BaseModel()
