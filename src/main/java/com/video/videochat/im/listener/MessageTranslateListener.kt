/*
 * Callbacks for translation results: two success forms, one with a title and one with the message
 * bean, plus failure.
 */
package com.video.videochat.im.listener

import com.video.videochat.im.bean.MsgItemBean

interface MessageTranslateListener {
    fun onMessageTranslateSuccess(translateText:String,title:String,position: Int)
    fun onMessageTranslateSuccess(msgItemBean: MsgItemBean,translateText:String,position: Int)
    fun onMessageTranslateFailure()
}
