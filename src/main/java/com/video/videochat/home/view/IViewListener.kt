/*
 * Callbacks a floating view uses to close itself or start a video call.
 */
package com.video.videochat.home.view

import android.app.Activity
import com.video.videochat.im.bean.MsgItemBean

interface IViewListener {
    fun removeView(activity: Activity)
    fun closeView()
    fun videoCall(activity: Activity, msgItem: MsgItemBean?, payRefer: String)
}
