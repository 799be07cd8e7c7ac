/*
 * Small rounded preview window that holds a TextureView for the local camera preview and can be
 * dragged around the screen. TouchUtils drives the dragging: each touch down measures the view and
 * the window content area, and each move clamps the new position inside those bounds. videoConnect
 * shows the window and restarts the VideoCallHelper preview on its texture. The mask methods cover
 * the texture with a solid color image while the camera is closed.
 */
package com.video.videochat.video.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.TextureView
import android.view.View
import android.view.Window

import androidx.core.view.isVisible

import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.TouchUtils
import com.video.videochat.R
import com.video.videochat.databinding.ViewVideoCallSmallTextureLayoutBinding
import com.video.videochat.video.VideoCallHelper
import com.video.videochat.video.bean.VideoCallSettingBean

import kotlin.math.max
import kotlin.math.min

import net.csdn.roundview.RoundFrameLayout

/**小的预览界面*/
class SmallTextureView:RoundFrameLayout {
    private var mContext:Context? = null

    val mViewBind:ViewVideoCallSmallTextureLayoutBinding

    /**
     * Set by setCameraMaskVisible to the last settings passed in.
     */
    private var mSettingData:VideoCallSettingBean? = null

    constructor(context:Context):this(context,null)

    constructor(context:Context,attr:AttributeSet?):this(context,attr,0)

    constructor(context:Context,attr:AttributeSet?,def:Int):super(context,attr,def){
        mContext = context
        mViewBind = ViewVideoCallSmallTextureLayoutBinding.bind(View.inflate(context, R.layout.view_video_call_small_texture_layout, this))
        initTouchListener()
    }

    fun getSmallTexture(): TextureView {
        return mViewBind.textureSmallView
    }

    fun getBindView(): ViewVideoCallSmallTextureLayoutBinding {
        return mViewBind
    }

    private fun initTouchListener() {
        TouchUtils.setOnTouchListener(this,
            object : TouchUtils.OnTouchUtilsListener() {
                // Read once when the listener is created and used as the top bound, so the window
                // cannot be dragged under the status bar.
                private var statusBarHeight = BarUtils.getStatusBarHeight()
                private var rootViewWidth: Int = 0
                private var rootViewHeight: Int = 0

                private var viewWidth: Int = 0
                private var viewHeight: Int = 0
                // 80dp kept free at the bottom of the content area, and 10dp kept from the left
                // and right edges.
                private var marginBottom: Int = SizeUtils.dp2px(80f)
                private var borderWidth: Float = SizeUtils.dp2px(10f).toFloat()

                override fun onDown(
                    view: View,
                    downX: Int,
                    downY: Int,
                    event: MotionEvent
                ): Boolean {
                    // Sizes are re-read on every touch down, so layout changes since the last drag
                    // are picked up.
                    viewWidth = view.width
                    viewHeight = view.height
                    // Bounds come from the window's content view, not the direct parent, so the
                    // drag area is the whole content area minus marginBottom.
                    view.rootView.findViewById<View>(Window.ID_ANDROID_CONTENT).apply {
                        rootViewWidth = width
                        rootViewHeight = height - marginBottom
                    }
                    // Returning true consumes the down event, so the move and stop callbacks
                    // follow.
                    return true
                }

                override fun onMove(
                    view: View,
                    direction: Int,
                    downX: Int,
                    downY: Int,
                    dx: Int,
                    dy: Int,
                    totalX: Int,
                    totalY: Int,
                    event: MotionEvent
                ): Boolean {
                    // Example: content width 1080, view width 300, border 30 px gives an x range
                    // of 30 to 750, so a move to 800 ends at 750 and a move to 10 ends at 30.
                    view.x = min(
                        max(borderWidth, view.x + dx),
                        (rootViewWidth - viewWidth - borderWidth)
                    )
                    // y stays between the status bar height and the content height minus
                    // marginBottom minus the view height; there is no side border at top or
                    // bottom.
                    view.y = min(
                        max(statusBarHeight.toFloat(), view.y + dy), (rootViewHeight - viewHeight).toFloat()
                    )
                    return true
                }

                override fun onStop(
                    view: View,
                    direction: Int,
                    downX: Int,
                    downY: Int,
                    totalX: Int,
                    totalY: Int,
                    vx: Int,
                    vy: Int,
                    event: MotionEvent
                ): Boolean {
                    return true
                }
            })

    }

    fun setCameraMaskVisible(settingData: VideoCallSettingBean) {
        mSettingData = settingData
        setMaskInVisible(settingData.cameraOpen)
    }

    fun setMaskInVisible(cameraOpen: Boolean) {
        // The mask is visible only while the camera is closed; the color image is set on every
        // call, shown or not.
        mViewBind.ivSmallVideoMask.isVisible = !cameraOpen
        mViewBind.ivSmallVideoMask.setImageResource(R.color.color_333333)
    }

    fun videoConnect() {
        isVisible = true
        // The preview is stopped first and then started again with this view's texture as its
        // target.
        VideoCallHelper.stopPreview()
        VideoCallHelper.startPreview(mViewBind.textureSmallView)
    }

}
