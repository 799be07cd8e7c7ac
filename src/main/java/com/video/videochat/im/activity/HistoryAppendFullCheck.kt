/*
 * Signals more history when this page holds at least 100 items; the adapter argument is not read.
 */
package com.video.videochat.im.activity

import com.drake.brv.BindingAdapter
import com.video.videochat.im.bean.MsgItemBean

internal class HistoryAppendFullCheck(private val messageList: List<MsgItemBean>) :
    Function1<BindingAdapter, Boolean> {
    override fun invoke(p1: BindingAdapter): Boolean {
        return messageList.size >= 100
    }
}
