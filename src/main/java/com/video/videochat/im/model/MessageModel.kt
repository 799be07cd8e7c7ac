/*
 * Holds the state of one message-list row: the recent contact and unread count, the time, the
 * user's id, avatar, name and content, and two flags used while rows are being selected for
 * deletion.
 */
package com.video.videochat.im.model

import com.netease.nimlib.sdk.msg.model.RecentContact
import com.video.videochat.api.bean.BaseModel

/**
 * 消息列表中的item
 */
class MessageModel : BaseModel() {
    var messageType:Int = 0
    var readNum:Int = 0
    var recentContact : RecentContact? = null
    /**
     * 是否可以选择
     */
    var selectorDeleteItem:Boolean = false
    var time:Long = 0
    /***
     * 删除时 是否可见
     */
    var visibilitySelector:Boolean = false
    /***
     * 用户ID
     */
    var userId:String = ""
    /***
     * 头像
     */
    var avatarUrl:String? = ""
    /***
     * 呢称
     */
    var name:String? = ""
    /***
     * 内容
     */
    var content:String = ""
    var onlineState = 1
}
