/*
 * Supplies a floating view for a context and an integer type.
 */
package com.video.videochat.home.view

import android.content.Context

interface IVideoCallView{
    fun getView(context: Context, type: Int): BaseFloatView?
}
