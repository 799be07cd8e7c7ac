/*
 * A player for lists where several videos may exist at once. Each instance works through a
 * CustomManager looked up by its own key, made from its play position and play tag. Getting the
 * video manager, returning from fullscreen and releasing videos all go to the manager for that
 * key. Touch gestures for seek, volume, brightness and double-tap pause are turned off. It shares
 * view_empty_control_video with EmptyControlVideo but uses its own ids for the fullscreen and
 * small windows.
 */
package com.video.videochat.view

import android.content.Context
import android.graphics.Point
import android.text.TextUtils
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.shuyu.gsyvideoplayer.utils.Debuger
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer
import com.shuyu.gsyvideoplayer.video.base.GSYVideoViewBridge
import com.video.videochat.R

class MultiControlVideo : StandardGSYVideoPlayer {

    companion object {
        const val TAG = "MultiControlVideo"
    }

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun touchSurfaceMoveFullLogic(absDeltaX: Float, absDeltaY: Float) {
        super.touchSurfaceMoveFullLogic(absDeltaX, absDeltaY)
        //不给触摸快进，如果需要，屏蔽下方代码即可
        mChangePosition = false

        //不给触摸音量，如果需要，屏蔽下方代码即可
        mChangeVolume = false

        //不给触摸亮度，如果需要，屏蔽下方代码即可
        mBrightness = false
    }

    override fun touchDoubleUp(e: MotionEvent?) {
        //不需要双击暂停
    }

    /**
     * The manager for this key is initialized with the application context and then fetched again
     * by the same key.
     */
    override fun getGSYVideoManager(): GSYVideoViewBridge {
        CustomManager.getCustomManager(key).initContext(context.applicationContext)
        return CustomManager.getCustomManager(key)
    }

    override fun backFromFull(context: Context): Boolean {
        return CustomManager.backFromWindowFull(context, key)
    }

    override fun releaseVideos() {
        CustomManager.releaseAllVideos(key)
    }

    /**
     * The result is cast to MultiControlVideo so callers get this subclass.
     */
    override fun startWindowFullscreen(
        context: Context,
        actionBar: Boolean,
        statusBar: Boolean
    ): GSYBaseVideoPlayer? {
        val gsyBaseVideoPlayer = super.startWindowFullscreen(context, actionBar, statusBar)
        val playerView = gsyBaseVideoPlayer as MultiControlVideo
        return playerView
    }

    override fun showSmallVideo(
        size: Point?,
        actionBar: Boolean,
        statusBar: Boolean
    ): GSYBaseVideoPlayer? {

        // After the start button is hidden, its reference is set to null on the small-window copy.
        val gsyBaseVideoPlayer = super.showSmallVideo(size, actionBar, statusBar)
        val playerView = gsyBaseVideoPlayer as MultiControlVideo
        // 需要隐藏播放按钮
        playerView.mStartButton.visibility = View.GONE
        playerView.mStartButton = null
        return playerView
    }

    /**
     * The key joins TAG, mPlayPosition and mPlayTag. For example, position 2 with tag feed gives
     * MultiControlVideo2feed. A position of -22 or an empty tag only logs an error, and the key is
     * still returned.
     */
    val key: String
        get() {
            if (mPlayPosition == -22) {
                Debuger.printfError(javaClass.simpleName + " used getKey() ******* PlayPosition never set. ********")
            }
            if (TextUtils.isEmpty(mPlayTag)) {
                Debuger.printfError(javaClass.simpleName + " used getKey() ******* PlayTag never set. ********")
            }
            return TAG + mPlayPosition + mPlayTag
        }

    /**
     * The fullscreen and small-window ids come from this app's resources.
     */
    override fun getFullId(): Int {
        return R.id.custom_full_id
    }

    override fun getSmallId(): Int {
        return R.id.custom_small_id
    }

    override fun getLayoutId(): Int {
        return R.layout.view_empty_control_video
    }

}
