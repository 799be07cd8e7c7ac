/*
 * Shows a matched anchor's card. A 400 ms scale and fade brings the view in, then an endless card
 * tilt, a shaking call button and a wave start, while two mirrored progress bars count down from
 * 400 and close the view when they run out. The countdown is a chain of handler messages:
 * startDownTime posts the first, and each countDownTime call lowers mProgress by one and reposts
 * after 25 ms, so a full bar spans 400 steps of 25 ms, about 10 seconds. setData fills in the
 * anchor's details and starts a muted looping video; playback, a play error or a missing URL each
 * start the countdown. Hiding runs the reverse animation, reports skipClick(false) and resets
 * every animator and timer.
 */
package com.video.videochat.home.view

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator
import com.blankj.utilcode.util.SizeUtils
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.shuyu.gsyvideoplayer.listener.GSYStateUiListener
import com.shuyu.gsyvideoplayer.utils.GSYVideoType
import com.video.videochat.R
import com.video.videochat.databinding.ViewVideoMatchingAnchorLikeViewBinding
import com.video.videochat.ext.alpha
import com.video.videochat.ext.loadCircleImage
import com.video.videochat.ext.loadImage
import com.video.videochat.ext.playTogether
import com.video.videochat.ext.rotateY
import com.video.videochat.ext.scaleX
import com.video.videochat.ext.scaleY
import com.video.videochat.ext.shake
import com.video.videochat.home.VideoMatchingDelayTime
import com.video.videochat.home.VideoMatchingMsg
import com.video.videochat.home.data.res.VideoMatchingBean
import com.video.videochat.view.pagegridlayout.ILog

/**
 * 视频匹配对方喜欢
 */

class VideoMatchAnchorLikeView(context: Context, attr: AttributeSet?, def: Int) :
    BaseVideoMatchingView(context, attr, def) {

    /**
     * Set in initView; reading it earlier throws because it is lateinit.
     */
    lateinit var mViewBind: ViewVideoMatchingAnchorLikeViewBinding

    /**
     * mScaleX, mScaleY and mAlpha are rebuilt on every show and every hide, replacing the previous
     * instances.
     */
    private var mScaleX: ObjectAnimator? = null

    private var mScaleY: ObjectAnimator? = null

    private var mAlpha: ObjectAnimator? = null

    /**
     * Holds the endless card tilt from startCardViewAnim; only resetView stops it.
     */
    private var mRotateX: ObjectAnimator? = null

    /**
     * Endless shake on the call button; resetView strips its listeners before cancelling it.
     */
    private var mShake: ObjectAnimator? = null

    /**
     * Whichever show or hide set ran last; each new set overwrites it.
     */
    private var mAnimatorSet: AnimatorSet? = null


    constructor(context: Context) : this(context, null)
    constructor(context: Context, attr: AttributeSet?) : this(context, attr, 0)

    override fun initView() {
        // Read once here and applied later by startWaveAnim.
        mWaveColor = ContextCompat.getColor(mContext, R.color.color_26DB99)
        // Inflating with this view as root attaches the layout, and bind wraps that attached root.
        mViewBind = ViewVideoMatchingAnchorLikeViewBinding
            .bind(View.inflate(mContext, R.layout.view_video_matching_anchor_like_view, this))
        //取消视频聊天
        mViewBind.ivHangUpVideo.setOnClickListener {
            // Stops the tick chain first, so no further countdown step runs during the 200 ms
            // hide.
            cancelDownTime()
            hideExplodingAnim()
        }

        //视频聊天
        mViewBind.ivCallVideo.setOnClickListener {
            mListener?.videoCall()
        }

        //进度条计时
        mViewBind.sbVideoMatchingLeft.max = 400
        mViewBind.sbVideoMatchingRight.max = 400
        // The left bar is turned 180° so it mirrors the right one as both drain.
        mViewBind.sbVideoMatchingLeft.rotation = 180f
    }

    /**
     * 倒计时
     */
    fun countDownTime() {
        // From 400, the 400th call reaches 0 and the next gives -1, which ends the countdown by
        // hiding the view.
        mProgress--
        if (mProgress < 0) {
            mHandler?.removeMessages(VideoMatchingMsg.PB_EXPLOSIVE_LAMP.getMsg())
            hideExplodingAnim()
        } else {
            mViewBind.sbVideoMatchingLeft.progress = mProgress
            mViewBind.sbVideoMatchingRight.progress = mProgress
            // The countdown only continues while this reposted message keeps coming back as
            // another call.
            mHandler?.sendEmptyMessageDelayed(
                VideoMatchingMsg.PB_EXPLOSIVE_LAMP.getMsg(),
                25
            )
        }
    }

    /**
     * 显示匹配到主播就慢动画
     */
    fun showExplodingView() {
        visibility = VISIBLE
        // The bars are refilled before the entry animation so they never appear empty.
        mProgress = 400
        mViewBind.sbVideoMatchingLeft.progress = mProgress
        mViewBind.sbVideoMatchingRight.progress = mProgress
        mScaleX = scaleX(floatArrayOf(0.6f, 0.8f, 1f), 400)
        mScaleY = scaleY(floatArrayOf(0.6f, 0.8f, 1f), 400)
        mAlpha = alpha(floatArrayOf(0f, 1f), 400)
        mAnimatorSet = playTogether(arrayOf(mScaleX!!, mScaleY!!, mAlpha!!), 400)
        mAnimatorSet?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(p0: Animator) {
            }

            // The card and call animations start only once the entry animation has finished.
            override fun onAnimationEnd(p0: Animator) {
                startCardViewAnim()
                startCallAnim()
            }

            override fun onAnimationCancel(p0: Animator) {
            }

            override fun onAnimationRepeat(p0: Animator) {
            }

        })
        mAnimatorSet?.start()
    }

    /**
     * 隐藏匹配动画
     */
    fun hideExplodingAnim() {
        //隐藏视频匹配的动画
        mAnimatorSet?.removeAllListeners()
        // The show set's listeners were removed just above because cancel() would otherwise run
        // its end callback and start the card and call animations on a view that is closing.
        mAnimatorSet?.cancel()
        mScaleX = scaleX(floatArrayOf(1f, 0.8f, 0.6f), 200)
        mScaleY = scaleY(floatArrayOf(1f, 0.8f, 0.6f), 200)
        mAlpha = alpha(floatArrayOf(1f, 0f), 200)
        mAnimatorSet = playTogether(arrayOf(mScaleX!!, mScaleY!!, mAlpha!!), 200)
        mAnimatorSet?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(p0: Animator) {
            }

            // Once faded out, the listener is told, the view is removed from layout, and all state
            // is reset.
            override fun onAnimationEnd(p0: Animator) {
                mListener?.skipClick(false)
                visibility = GONE
                resetView()
            }

            override fun onAnimationCancel(p0: Animator) {
            }

            override fun onAnimationRepeat(p0: Animator) {
            }

        })
        mAnimatorSet?.start()

    }

    /**
     * 重置view
     */
    private fun resetView() {
        // Leaves both bars empty; the next showExplodingView refills them to 400.
        mProgress = 0
        mShake?.let {
            it.removeAllListeners()
            it.cancel()
        }
        mScaleX?.cancel()
        mScaleY?.cancel()
        mAlpha?.cancel()
        mRotateX?.cancel()
        mAnimatorSet?.removeAllListeners()
        mAnimatorSet?.cancel()
        mViewBind.waveView.stop()
        // Puts the avatar back so the next match shows it until its video is playing.
        mViewBind.ivAnchorAvatar.visibility = VISIBLE
        mViewBind.sbVideoMatchingLeft.progress = mProgress
        mViewBind.sbVideoMatchingRight.progress = mProgress
        cancelDownTime()
        // Also drops the waiting-time message, so neither timer message survives a reset.
        mHandler?.removeMessages(VideoMatchingMsg.PB_EXPLOSIVE_LAMP_WAITING_TIME.getMsg())
    }

    /**
     * 初始化主播卡片动画
     */
    private fun startCardViewAnim() {
        // The two closing 0 values hold the card flat at the end of each 2000 ms cycle before it
        // tilts again.
        mRotateX =
            mViewBind.consVideoLayout.rotateY(
                floatArrayOf(
                    0F,
                    -12F,
                    12F,
                    0F,
                    -12F,
                    12F,
                    0F,
                    0F
                ), 2000
            )
        // For example, at density 3 the distance is 30000, which keeps the perspective of the Y
        // rotation mild.
        val scale = resources.displayMetrics.density * 10000
        mViewBind.consVideoLayout.cameraDistance = scale
        mRotateX?.repeatCount = ObjectAnimator.INFINITE
        mRotateX?.start()
    }

    /**
     * 初始化主播视频聊天的动画
     */
    private fun startCallAnim() {
        // Repeats forever until resetView cancels it.
        mShake = mViewBind.ivCallVideo.shake(duration = 1400)
        mShake?.repeatCount = ObjectAnimator.INFINITE
        mShake?.start()
        // 开启波纹动画
        startWaveAnim()
    }

    /**
     * 开启水波动画
     */
    private fun startWaveAnim() {
        mViewBind.waveView.setDuration(5000)
        // The wave grows from 32 dp to 60 dp over 5000 ms.
        mViewBind.waveView.setInitialRadius(SizeUtils.dp2px(32F).toFloat())
        mViewBind.waveView.setStyle(Paint.Style.FILL)
        mViewBind.waveView.setColor(mWaveColor)
        mViewBind.waveView.setMaxRadius(SizeUtils.dp2px(60F).toFloat())
        mViewBind.waveView.setInterpolator(LinearOutSlowInInterpolator())
        mViewBind.waveView.start()
    }

    /**
     * Stores the bean for showOtherUserAvatar, then starts playback.
     */
    fun setData(videoMatchBean: VideoMatchingBean) {
        mVideoMatchBean = videoMatchBean
        mViewBind.ivAvatar.loadCircleImage(videoMatchBean.anchorAvatarUrl)
        mViewBind.tvName.text = videoMatchBean.nickname
        mViewBind.civInfo.setData(videoMatchBean.country)
        // The price is shown divided by 100, per minute.
        mViewBind.tvPrice.text = "${videoMatchBean.price / 100}/min"
        // 播放视频
        playOtherSideVideo(videoMatchBean.mediaUrl, videoMatchBean.anchorAvatarUrl)
    }

    /**
     * 播放对方视频视频
     */
    private fun playOtherSideVideo(url: String?, avatarUrl: String?) {
        // The avatar URL is only logged here; the image is loaded later from the stored bean.
        avatarUrl?.let {
            ILog.i(it)
        }
        url?.let {
            mViewBind.videoPlayer.let {
                it.restartTimerTask()
                it.setUp(url, true, null)
                it.isLooping = true
                it.clipToOutline = true
                // This is a static setting, so it affects the whole player library, not only this
                // player.
                GSYVideoType.setShowType(4)
                //增加listener
                it.gsyStateUiListener = mVideoPlayListener
                it.setVideoAllCallBack(mVideoCallBackListener)
                it.startPlayLogic()
                // The waiting-time message is removed again by startDownTime once playback starts,
                // and by resetView.
                mHandler?.sendEmptyMessageDelayed(
                    VideoMatchingMsg.PB_EXPLOSIVE_LAMP_WAITING_TIME.getMsg(),
                    VideoMatchingDelayTime.PB_WAITING_TIME.getTime()
                )
            }
        } ?: run {
            //如果放不了视频就开启定时器白白等一次
            if (mHandler?.hasMessages(VideoMatchingMsg.PB_EXPLOSIVE_LAMP.getMsg()) == false) {
                // With no URL the countdown starts at once, unless a tick is already pending, and
                // the avatar takes the video's place. With a null handler the check yields false
                // and no countdown starts.
                startDownTime()
            }
            showOtherUserAvatar()
        }

    }

    /**
     * Lazy, so one callback instance is reused across every setData call.
     */
    private val mVideoCallBackListener by lazy {
        object : GSYSampleCallBack() {
            /**
             * Muting goes through the shared manager instance, so it is not limited to this one
             * player.
             */
            override fun onPrepared(url: String?, vararg objects: Any?) {
                //开静音
                GSYVideoManager.instance().isNeedMute = true
            }

        }
    }

    private val mVideoPlayListener by lazy {
        // States other than 2 and 7 are ignored.
        GSYStateUiListener { state ->
            when (state) {
                // 播放中
                2 -> {
                    // Playback starts the countdown and swaps the avatar for the player.
                    startDownTime()
                    mViewBind.ivAnchorAvatar.visibility = GONE
                    mViewBind.videoPlayer.visibility = VISIBLE
                }
                // 播放出错
                7 -> {
                    // A play error takes the same path as a missing URL.
                    if (mHandler?.hasMessages(VideoMatchingMsg.PB_EXPLOSIVE_LAMP.getMsg()) == false) {
                        startDownTime()
                    }
                    showOtherUserAvatar()
                }
            }
        }

    }

    /**
     * 手动调取显示头像的方法
     */
    fun showOtherUserAvatarAndStartTimer() {
        //开启定时器
        if (mHandler?.hasMessages(VideoMatchingMsg.PB_EXPLOSIVE_LAMP.getMsg()) == false) {
            startDownTime()
        }
        //显示头像
        showOtherUserAvatar()
    }

    /**
     * 展示对方头像
     */
    fun showOtherUserAvatar() {
        // Does nothing before setData has stored a bean.
        mVideoMatchBean?.let {
            mViewBind.ivAnchorAvatar.loadImage(it.anchorAvatarUrl)
            mViewBind.ivAnchorAvatar.visibility = VISIBLE
        }
    }

    /**
     * Removes the waiting-time message first, so it cannot fire after the countdown has begun. The
     * hasMessages check keeps a second tick chain from running alongside the first and doubling
     * the speed.
     */
    fun startDownTime() {
        mHandler?.let {
            it.removeMessages(VideoMatchingMsg.PB_EXPLOSIVE_LAMP_WAITING_TIME.getMsg())
            if (it.hasMessages(VideoMatchingMsg.PB_EXPLOSIVE_LAMP.getMsg()) == false) {
                //开启定时器
                it.sendEmptyMessage(VideoMatchingMsg.PB_EXPLOSIVE_LAMP.getMsg())
            }
        }
    }

    /**
     * Removing the pending tick ends the chain because each tick schedules the next one; mProgress
     * and the bars keep their current values.
     */
    fun cancelDownTime() {
        mHandler?.let {
            it.removeMessages(VideoMatchingMsg.PB_EXPLOSIVE_LAMP.getMsg())
        }
    }
}
