/*
 * A full-screen match view shows the local camera preview, plays the other user's video or shows
 * their avatar, and runs a shared countdown on two seek bars. The countdown works through messages
 * on the inherited mHandler: startDownTime starts it, the handler reschedules it, and
 * cancelTimeDown stops it. mProgress, mVideoMatchBean and the two like flags are shared by these
 * paths. Callers should run startLoading to reset a round, then setData once a match arrives. When
 * both sides like each other and the remark is LIKE1_TYPE or LIKE2_TYPE, a success animation runs
 * and then MATCH_SUCCESS is sent.
 */
package com.video.videochat.home.view

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.blankj.utilcode.util.SizeUtils
import com.gyf.immersionbar.ImmersionBar
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.shuyu.gsyvideoplayer.listener.GSYStateUiListener
import com.shuyu.gsyvideoplayer.utils.GSYVideoType
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView
import com.video.videochat.R
import com.video.videochat.constants.IntegerType
import com.video.videochat.constants.UserConfig
import com.video.videochat.databinding.ViewVideoMatchingViewBinding
import com.video.videochat.ext.loadImage
import com.video.videochat.ext.SimpleAnimationListener
import com.video.videochat.ext.alpha
import com.video.videochat.ext.rotate
import com.video.videochat.ext.scale
import com.video.videochat.ext.shake
import com.video.videochat.home.VideoMatchingCallType
import com.video.videochat.home.VideoMatchingDelayTime
import com.video.videochat.home.VideoMatchingLikeState
import com.video.videochat.home.VideoMatchingMsg
import com.video.videochat.home.data.res.VideoMatchingBean
import com.video.videochat.utils.PermissionInterceptorImpl
import com.video.videochat.video.VideoCallHelper
import com.video.videochat.view.pagegridlayout.ILog

import org.libpag.PAGImageView

class VideoMatchingView : BaseVideoMatchingView, View.OnClickListener {
    private lateinit var mViewBind: ViewVideoMatchingViewBinding
    private var mActivity: Activity? = null
    /**
     * Set by a click on the heart and reset in startLoading; setLoveState reads it together with
     * mOtherSizeLove.
     */
    private var mMineLove = false
    private var mOtherSizeLove = false
    /**
     * The success animators are kept in fields so that cancelAnim can stop them and drop their
     * listeners later.
     */
    private var mHeartScale: AnimatorSet? = null
    private var mHeartShake: ObjectAnimator? = null
    private var mHeartAlpha: ObjectAnimator? = null
    private var mSunShineRotate: ObjectAnimator? = null

    companion object {
        /**
         * These values are passed to setImageLevel on the heart image through LikeState.
         */
        const val MATCHING_LIKE_NORMAL = 0
        const val MATCHING_LIKE_SHE_LIKE = 1
        const val MATCHING_LIKE_YOU_LIKE = 2
        const val MATCHING_LIKE_ALL_LIKE = 3
    }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attr: AttributeSet?) : this(context, attr, 0)

    constructor(context: Context, attr: AttributeSet?, def: Int) : super(context, attr, def)

    override fun initView() {
        mViewBind = ViewVideoMatchingViewBinding.bind(inflate(mContext, R.layout.view_video_matching_view, this))
        val statusHeight = ImmersionBar.getStatusBarHeight(context)
        val height = SizeUtils.dp2px(72f)
        // Both header layouts get the same top margin, status bar height plus 72dp. Swapping the
        // loading header for the info header therefore does not move the content.
        val infoLayoutParams = mViewBind.userInfoLayout.layoutParams as ConstraintLayout.LayoutParams
        val loadingLayoutParams = mViewBind.userInfoLoadingLayout.layoutParams as ConstraintLayout.LayoutParams
        infoLayoutParams.topMargin = statusHeight + height
        loadingLayoutParams.topMargin = infoLayoutParams.topMargin
        mViewBind.userInfoLayout.layoutParams = infoLayoutParams
        mViewBind.userInfoLoadingLayout.layoutParams = loadingLayoutParams
        mViewBind.tvSkip.setOnClickListener {
            // The countdown and animations are stopped before the listener is told, so no later
            // tick or animation end can still act after a skip.
            cancelTimeDown()
            cancelAnim()
            mListener?.skipClick(true)
        }
        mViewBind.ivFollowBtn.setOnClickListener {
            mListener?.reportClick()
        }
        mViewBind.videoMatchingHeartLayout.setOnClickListener(this)
        initMineVideo()
        mViewBind.tvToAuthorize.setOnClickListener {
            // This does nothing until setActivity has been called. A camera permission denied with
            // "don't ask again" opens the system settings page; otherwise a new request starts the
            // preview only when every requested permission is granted.
            mActivity?.run {
                if (XXPermissions.isDoNotAskAgainPermissions(this, Permission.CAMERA)) {
                    XXPermissions.startPermissionActivity(mContext, Permission.CAMERA)
                } else {
                    XXPermissions.with(mContext)
                        .permission(Permission.CAMERA)
                        .interceptor(PermissionInterceptorImpl())
                        .request { _, all ->
                            if (all) {
                                startLocalPreview()
                            }
                        }
                }
            }
        }

        mViewBind.videoPlayer.run {
            tag = "video_match_tag"
            setPlayPosition(1)
        }
        // Matches the 400 that startLoading puts in mProgress, so a full bar means the countdown
        // has just started. The left bar is turned 180 degrees so that it mirrors the right one.
        mViewBind.sbVideoMatchingLeft.max = 400
        mViewBind.sbVideoMatchingRight.max = 400
        mViewBind.sbVideoMatchingLeft.rotation = 180f
    }

    fun setActivity(activity: Activity) {
        this.mActivity = activity
    }

    fun startLocalPreview() {
        if (XXPermissions.isGranted(mContext, Permission.CAMERA)) {
            // Any running preview is stopped before starting on textureMineSide, and the
            // permission hints are then refreshed to hide them.
            VideoCallHelper.stopPreview()
            VideoCallHelper.startPreview(mViewBind.textureMineSide)
            initMineVideo()
        }
    }

    fun resumePlayVideo() {
        mViewBind.videoPlayer.onVideoResume()
    }

    fun pausePlayVideo() {
        mViewBind.videoPlayer.onVideoPause()
    }

    fun stopLocalPreview() {
        // Without camera permission no preview was started, so there is nothing to stop.
        if (XXPermissions.isGranted(mContext, Permission.CAMERA)) {
            VideoCallHelper.stopPreview()
        }
    }

    private fun initMineVideo() {
        val isGranted = XXPermissions.isGranted(mContext, Permission.CAMERA)
        if (isGranted) {
            mViewBind.ivMineSideCamera.visibility = GONE
            mViewBind.tvMineSideCamera.visibility = GONE
            mViewBind.tvToAuthorize.visibility = GONE
        } else {
            mViewBind.ivMineSideCamera.visibility = VISIBLE
            mViewBind.tvMineSideCamera.visibility = VISIBLE
            mViewBind.tvToAuthorize.visibility = VISIBLE
        }
    }

    /**
     * Resets every piece of per-round state: loading visuals, mProgress back to 400, both like
     * flags, the enabled buttons, and the heart scale and alpha left over from the success
     * animation. The looping heart animation is only set up when it is not already playing, so a
     * new round does not restart it.
     */
    fun startLoading() {
        visibility = View.VISIBLE
        // 等待其他用户进入
        mViewBind.ivAvatar.visibility = View.GONE
        mViewBind.cameraLoadingView.visibility = View.VISIBLE
        mViewBind.ivAnchorAvatar.visibility = View.GONE
        mViewBind.videoPlayer.visibility = View.INVISIBLE
        showCameraLoading()
        //倒计时动画
        mProgress = 400
        //双方点亮爱心状态
        mMineLove = false
        mOtherSizeLove = false
        mViewBind.videoMatchingHeartLayout.isEnabled = true
        //重置跳过按钮
        mViewBind.tvSkip.isEnabled = true
        //重置倒计时
        mViewBind.sbVideoMatchingLeft.progress = mProgress
        mViewBind.sbVideoMatchingRight.progress = mProgress
        //重置等待其他用户的界面
        mViewBind.userInfoLayout.visibility = View.GONE
        mViewBind.userInfoLoadingLayout.visibility = View.VISIBLE
        //重置点亮爱心和初始化点亮爱心、光圈和光线动画
        mViewBind.ivYouLikeHer.visibility = View.GONE
        mViewBind.ivSheLikeYou.visibility = View.GONE
        mViewBind.pagOtherSizeLove.visibility = View.GONE
        mViewBind.pagMineSizeLove.visibility = View.GONE
        mViewBind.ivVideoMatchingSunshine.visibility = View.GONE
        mViewBind.ivVideoMatchingHeart.setImageLevel(LikeState.Normal.like)
        mViewBind.videoMatchingHeartLayout.scaleX = 1F
        mViewBind.videoMatchingHeartLayout.scaleY = 1F
        if (!mViewBind.pagHeart.isPlaying) {
            mViewBind.pagHeart.setPath("assets://video_matching_heart.pag")
            // A repeat count of -1 keeps the PAG animation looping until it is stopped.
            mViewBind.pagHeart.repeatCount = -1
            mViewBind.pagHeart.play()
        }
        mViewBind.videoMatchingHeartLayout.scaleX = 1F
        mViewBind.videoMatchingHeartLayout.scaleY = 1F
        mViewBind.videoMatchingHeartLayout.alpha = 1F
        // 开启自己预览
        startLocalPreview()
        //暂停正在播放的视频
        pausePlayVideo()
    }

    fun setData(videoMatchBean: VideoMatchingBean) {
        this.mVideoMatchBean = videoMatchBean
        this.visibility = View.VISIBLE
        mViewBind.userInfoLoadingLayout.visibility = View.GONE
        mViewBind.userInfoLayout.visibility = View.VISIBLE
        mViewBind.cameraLoadingView.visibility = View.GONE
        mViewBind.ivAvatar.loadImage(videoMatchBean.anchorAvatarUrl)
        mViewBind.ivAvatar.visibility = View.VISIBLE
        mViewBind.tvNickName.text = videoMatchBean.nickname
        mViewBind.vipLevelView.bindData(videoMatchBean.level)
        if (TextUtils.isEmpty(videoMatchBean.country)) {
            mViewBind.flagView.visibility = View.GONE
        } else {
            mViewBind.flagView.visibility = View.VISIBLE
            mViewBind.flagView.loadFlag(videoMatchBean.country)
        }
        // The weekly star badge is shown only for another user with a non-empty weekStar value;
        // the current user's own entry never shows it.
        if (videoMatchBean.anchorId != UserConfig.userId && !videoMatchBean.weekStar.isNullOrEmpty()) {
            mViewBind.ivStartOrVipLogo.visibility = View.VISIBLE
            mViewBind.ivStartOrVipLogo.setImageResource(R.mipmap.icon_anchor_weekly_star_small)
            mViewBind.ivStartOrVipLogo.setBackgroundResource(R.drawable.shape_6_ac70f8)
        } else {
            mViewBind.ivStartOrVipLogo.visibility = View.GONE
        }
        playOtherSideVideo(videoMatchBean.mediaUrl, videoMatchBean.anchorAvatarUrl)
    }

    private fun playOtherSideVideo(videoUrl: String?, avatar: String?) {
        avatar?.let { ILog.i(it) }
        // With a URL, the camera-loading placeholder stays up until the player reports PLAYING.
        // The countdown starts from there, or from the ERROR path. PB_WAITING_TIME is queued in
        // the meantime, and startDownTime removes it again.
        if (videoUrl != null) {
            showCameraLoading()
            mViewBind.videoPlayer.run {
                restartTimerTask()
                setUp(videoUrl, true, null)
                tag = "video_match_tag"
                setPlayPosition(1)
                isLooping = true
                clipToOutline = true
                GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_FULL)
                setGSYStateUiListener(mVideoPlayListener)
                setVideoAllCallBack(mVideoCallBackListener)
            }
            mViewBind.videoPlayer.startPlayLogic()
            mHandler?.sendEmptyMessageDelayed(
                VideoMatchingMsg.PB_WAITING_TIME.msg, VideoMatchingDelayTime.PB_WAITING_TIME.time
            )
        } else {
            // With no URL there is no playback state to wait for. The countdown starts at once,
            // unless a PB_PROGRESS tick is already pending, and the avatar replaces the video.
            mHandler?.takeUnless {
                it.hasMessages(VideoMatchingMsg.PB_PROGRESS.msg)
            }?.let {
                startDownTime()
            }
            showOtherUserAvatar()
        }
    }

    private val mVideoCallBackListener by lazy {
        object : GSYSampleCallBack() {
            override fun onPrepared(url: String?, vararg objects: Any?) {
                // Audio is muted on the shared GSYVideoManager, not per view, when the clip is
                // prepared.
                GSYVideoManager.instance().isNeedMute = true
            }
        }
    }

    private val mVideoPlayListener by lazy {
        GSYStateUiListener {
            when (it) {
                GSYVideoView.CURRENT_STATE_PLAYING -> {
                    // PLAYING can be reported more than once, for example after a resume. Checking
                    // for a pending PB_PROGRESS keeps a second tick chain from starting, which
                    // would drain the bars twice as fast.
                    mHandler?.takeUnless {
                        it.hasMessages(VideoMatchingMsg.PB_PROGRESS.msg)
                    }?.let {
                        startDownTime()
                    }
                    mViewBind.ivAnchorAvatar.visibility = View.GONE
                    mViewBind.videoPlayer.visibility = View.VISIBLE
                    hideCameraLoading()
                }
                // If playback fails, the static avatar is shown and the countdown starts anyway,
                // so the round still ends.
                GSYVideoView.CURRENT_STATE_ERROR -> showOtherUserAvatarAndStartTimer()
            }
        }
    }

    fun showOtherUserAvatarAndStartTimer() {
        mHandler?.takeUnless {
            it.hasMessages(VideoMatchingMsg.PB_PROGRESS.msg)
        }?.let {
            startDownTime()
        }
        showOtherUserAvatar()
    }

    private fun showOtherUserAvatar() {
        // Nothing is shown until setData has stored a bean.
        val videoMatchBean = mVideoMatchBean ?: return
        hideCameraLoading()
        mViewBind.ivAnchorAvatar.loadImage(videoMatchBean.anchorAvatarUrl)
        mViewBind.ivAnchorAvatar.visibility = View.VISIBLE
    }

    fun startDownTime() {
        mHandler?.run {
            // The waiting message and any earlier OTHER_SIZE_LOVE are cleared first, so at most
            // one of each is pending.
            removeMessages(VideoMatchingMsg.PB_WAITING_TIME.msg)
            removeMessages(VideoMatchingMsg.OTHER_SIZE_LOVE.msg)
            // The simulated like from the other side is only scheduled for LIKE1_TYPE or
            // LIKE2_TYPE remarks. Its delay is 2 plus a random fraction of IntegerType.Four.index,
            // cut down to whole seconds and turned into milliseconds, so it is never under 2000
            // ms.
            mVideoMatchBean?.takeUnless {
                it.remark !in arrayOf(VideoMatchingCallType.LIKE1_TYPE.remark, VideoMatchingCallType.LIKE2_TYPE.remark)
            }?.let {
                sendEmptyMessageDelayed(VideoMatchingMsg.OTHER_SIZE_LOVE.msg,
                    (2 + Math.random() * IntegerType.Four.index).toInt() * 1000L)
            }
        }
        startTimeDown()
    }

    fun cancelTimeDown() {
        // mProgress is left as it is, so a later startTimeDown carries on from the same value
        // instead of 400.
        mHandler?.removeMessages(VideoMatchingMsg.PB_PROGRESS.msg)
    }

    fun startTimeDown() {
        // The first tick is sent at once, but only if none is already queued.
        mHandler?.takeUnless {
            it.hasMessages(VideoMatchingMsg.PB_PROGRESS.msg)
        }?.sendEmptyMessage(VideoMatchingMsg.PB_PROGRESS.msg)
    }

    fun setOtherLove() {
        // A guard keeps repeated calls from replaying the animation.
        if (mOtherSizeLove.not()) {
            mOtherSizeLove = true
            mViewBind.ivSheLikeYou.visibility = View.VISIBLE
            playPag(mViewBind.pagOtherSizeLove, "assets://video_matching_like.pag")
            setLoveState()
        }
    }

    private fun playPag(pagView: PAGImageView, path: String) {
        pagView.visibility = View.VISIBLE
        pagView.setPath(path)
        pagView.repeatCount = -1
        pagView.play()
    }

    /**
     * 设置对方和自己的点赞状态
     */
    private fun setLoveState() {
        mVideoMatchBean ?: return
        // When both sides like each other but the remark is neither LIKE1_TYPE nor LIKE2_TYPE,
        // nothing changes here: the heart keeps its earlier level and the countdown keeps running.
        if (mMineLove && mOtherSizeLove) {// 全点亮
            if (mVideoMatchBean!!.remark in arrayOf(VideoMatchingCallType.LIKE1_TYPE.remark,
                    VideoMatchingCallType.LIKE2_TYPE.remark)) {
                // Skip is disabled and the countdown is removed, so neither can end the round
                // while the success animation plays.
                mViewBind.tvSkip.isEnabled = false
                mViewBind.ivVideoMatchingHeart.setImageLevel(LikeState.AllLike.like)
                mHandler?.removeMessages(VideoMatchingMsg.PB_PROGRESS.msg)
                // 显示视频匹配成功动画
                startVideoMatchingSuccessAnim()
                mListener?.videoMatchingInform(VideoMatchingLikeState.LIKE.state)
            }

        } else if (mMineLove) {  // 自己喜欢对方
            // Only mine liked gives level 1 (SheLike); only the other side liked gives level 2
            // (YouLike).
            mViewBind.ivVideoMatchingHeart.setImageLevel(LikeState.SheLike.like)
        } else if (mOtherSizeLove) {
            mViewBind.ivVideoMatchingHeart.setImageLevel(LikeState.YouLike.like)
        }
    }

    /**
     * 显示视频匹配成功动画
     */
    private fun startVideoMatchingSuccessAnim() {
        // Listeners from an earlier run are removed first, so the old animators can no longer hide
        // the sunshine or send MATCH_SUCCESS.
        mSunShineRotate?.removeAllListeners()
        mHeartAlpha?.removeAllListeners()
        // The heart is disabled so that clicks during the animation are ignored.
        mViewBind.videoMatchingHeartLayout.isEnabled = false
        mViewBind.ivVideoMatchingSunshine.visibility = View.VISIBLE
        mSunShineRotate = mViewBind.ivVideoMatchingSunshine.rotate(floatArrayOf(0F, 360F), 1000)
        mSunShineRotate?.addListener(object : SimpleAnimationListener() {
            override fun onAnimationEnd(animation: Animator) {
                mViewBind.ivVideoMatchingSunshine.visibility = View.GONE
            }
        })
        mHeartShake = mViewBind.videoMatchingHeartLayout.shake(duration = 1000)
        mHeartScale = mViewBind.videoMatchingHeartLayout.scale(floatArrayOf(1f, 3.6f), 1000)
        mHeartAlpha = mViewBind.videoMatchingHeartLayout.alpha(floatArrayOf(1f, 0f), 1000)
        // Timeline: the sunshine rotates and the heart shakes from 0 to 1000 ms. From 1000 to 2000
        // ms the heart grows from 1x to 3.6x and fades out. The end of the fade sends
        // MATCH_SUCCESS.
        mHeartScale?.startDelay = 1000
        mHeartAlpha?.startDelay = 1000
        mHeartAlpha?.addListener(object : SimpleAnimationListener() {
            override fun onAnimationEnd(animation: Animator) {
                // cancelAnim removes this listener before it cancels, so this cleanup does not run
                // a second time.
                cancelTimeDown()
                cancelAnim()
                mHandler?.sendEmptyMessage(VideoMatchingMsg.MATCH_SUCCESS.msg)
            }
        })
        mSunShineRotate?.start()
        mHeartShake?.start()
        mHeartScale?.start()
        mHeartAlpha?.start()
    }

    private fun showCameraLoading() {
        mViewBind.ivOtherSideCamera.visibility = View.VISIBLE
        mViewBind.tvOtherSideCamera.visibility = View.VISIBLE
    }

    fun hideCameraLoading() {
        mViewBind.ivOtherSideCamera.visibility = View.GONE
        mViewBind.tvOtherSideCamera.visibility = View.GONE
    }

    fun onDestroy() {
        // The callback is detached before all players are released, so the release does not reach
        // this view's listener.
        mViewBind.videoPlayer.setVideoAllCallBack(null)
        GSYVideoManager.releaseAllVideos()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

    /**
     * Each call lowers mProgress by one and queues the next PB_PROGRESS 25 ms later. Starting from
     * 400, calls 1 to 400 show 399 down to 0. Call 401 drops to -1, clears the queue and reports a
     * skip, so the round ends when the bars run out.
     */
    fun countDownTime() {
        mProgress--
        if (mProgress < 0) {
            mHandler?.removeMessages(VideoMatchingMsg.PB_PROGRESS.msg)
            mListener?.skipClick(true)
            return
        }
        mViewBind.sbVideoMatchingLeft.progress = mProgress
        mViewBind.sbVideoMatchingRight.progress = mProgress
        mHandler?.sendEmptyMessageDelayed(VideoMatchingMsg.PB_PROGRESS.msg, 25)
    }


    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.video_matching_heart_layout -> {
                // Only the first click counts. Once the success animation starts, the heart is
                // disabled.
                if (mMineLove.not()) {
                    mMineLove = true
                    mViewBind.ivYouLikeHer.visibility = View.VISIBLE
                    playPag(mViewBind.pagMineSizeLove, "assets://video_matching_like.pag")
                    setLoveState()
                }
            }
        }
    }


    fun cancelAnim() {
        // Listeners are removed before cancel() because cancelling an Animator also calls
        // onAnimationEnd. Without this, cancelling the fade would send MATCH_SUCCESS.
        mSunShineRotate?.removeAllListeners()
        mSunShineRotate?.cancel()
        mHeartShake?.cancel()
        mHeartScale?.cancel()
        mHeartAlpha?.removeAllListeners()
        mHeartAlpha?.cancel()
    }

    /**
     * Each entry holds the image level that setLoveState and startLoading pass to the heart image.
     */
    enum class LikeState(var like: Int) {
        Normal(MATCHING_LIKE_NORMAL),
        SheLike(MATCHING_LIKE_SHE_LIKE),
        YouLike(MATCHING_LIKE_YOU_LIKE),
        AllLike(MATCHING_LIKE_ALL_LIKE)
    }

    /**
     * 重新加载视频
     */
    fun restVideoUrl() {
        // The player set up by playOtherSideVideo is started again without a new setUp call.
        // Nothing happens when there is no bean or no mediaUrl.
        mVideoMatchBean?.run {
            if (mediaUrl != null) {
                mViewBind.videoPlayer.startPlayLogic()
            }
        }
    }
}
