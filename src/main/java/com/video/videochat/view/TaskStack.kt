/*
 * Holds an optional task id, a replaceable message and a callback taking a message.
 */
package com.video.videochat.view

import com.video.videochat.im.bean.MsgItemBean

data class TaskStack(val taskId: String?, var msgBean : MsgItemBean, val callback: ((msgBean : MsgItemBean)->Unit))
