/*
 * Holds what all matching layers share: the context, the callback listener, progress, wave colour
 * and the matching data.
 */
package com.video.videochat.home.view

import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.video.videochat.home.data.res.VideoMatchingBean
import com.video.videochat.home.listener.OnVideoMatchingListener

/**
 * Base of the video-matching layers. initView runs from the constructor; the countdowns run on
 * the Handler the hosting fragment hands in with setHandler. Subclasses inflate their layout into
 * this view and bind it with bind(this), so this view is the binding's ConstraintLayout root.
 */
abstract class BaseVideoMatchingView(context: Context, attr: AttributeSet?, def: Int) :
    ConstraintLayout(context, attr, def) {
    val mContext: Context = context
    /**
     * This is null until setHandler is called, so code posting through it has to allow for that.
     */
    var mHandler: Handler? = null
    var mListener: OnVideoMatchingListener? = null
    var mProgress: Int = 0
    var mWaveColor: Int = 0
    var mVideoMatchBean: VideoMatchingBean? = null

    /**
     * This runs before subclass property initializers, so initView must not rely on fields a
     * subclass sets in their declarations.
     */
    init {
        initView()
    }

    abstract fun initView()

    fun setHandler(handler: Handler) {
        mHandler = handler
    }

    fun setListener(listener: OnVideoMatchingListener) {
        mListener = listener
    }
}
