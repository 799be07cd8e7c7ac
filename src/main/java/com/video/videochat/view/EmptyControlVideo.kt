/*
 * A video player with no controls, used for playing without user interaction. It uses
 * view_empty_control_video as its layout and turns off double-tap and the drag gestures for
 * seeking, volume and brightness. An optional cover image can be shown or hidden over the video.
 */
package com.video.videochat.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import com.video.videochat.R

class EmptyControlVideo : StandardGSYVideoPlayer {

    var mCoverImage:ImageView? = null

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * The cover ImageView is looked up after super.init, because only then has the layout been
     * inflated. The thumbnail layout is hidden while the state is -1, normal or error.
     */
    override fun init(context: Context?) {
        super.init(context)
        mCoverImage = findViewById<View>(R.id.thumbImage) as ImageView
        //增加封面
        if (mThumbImageViewLayout != null &&
            (mCurrentState == -1 || mCurrentState == CURRENT_STATE_NORMAL || mCurrentState == CURRENT_STATE_ERROR)
        ) {
            mThumbImageViewLayout.visibility = View.GONE
        }
    }


    override fun getLayoutId(): Int {
        return R.layout.view_empty_control_video
    }

    /**
     * Makes the cover visible and shows the given drawable resource in it.
     */
    fun loadCoverImage(res:Int)
    {
        mCoverImage?.visibility = View.VISIBLE
        mCoverImage?.setImageResource(res)
    }

    fun hideCoverImage()
    {
        mCoverImage?.visibility = View.GONE
    }

    override fun touchDoubleUp(e: MotionEvent?) {
        //不需要双击暂停
    }

    /**
     * The three flags are cleared after super has set them, so a drag over the surface changes
     * nothing.
     */
    override fun touchSurfaceMoveFullLogic(absDeltaX: Float, absDeltaY: Float) {
        super.touchSurfaceMoveFullLogic(absDeltaX, absDeltaY)
        //不给触摸快进，如果需要，屏蔽下方代码即可
        mChangePosition = false

        //不给触摸音量，如果需要，屏蔽下方代码即可
        mChangeVolume = false

        //不给触摸亮度，如果需要，屏蔽下方代码即可
        mBrightness = false
    }


}
