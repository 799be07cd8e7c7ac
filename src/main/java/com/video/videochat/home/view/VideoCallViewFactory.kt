/*
 * Exposes one IVideoCallView whose getView ignores type and builds a new VideoCallCenterView on
 * every call.
 */
package com.video.videochat.home.view

import android.content.Context

/**
 * Supplies the floating views: the call invitation shown over the home pages is VideoCallCenterView.
 */
object VideoCallViewFactory {
    val mNotificationView: IVideoCallView = object : IVideoCallView {
        override fun getView(context: Context, type: Int): BaseFloatView {
            return VideoCallCenterView(context)
        }
    }
}
