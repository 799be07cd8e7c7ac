/*
 * Shows the screen after two users match: the launching intent carries a VideoMatchingBean, whose
 * avatars and nickname fill the views, and whose remark picks one of two layouts. One layout looks
 * like an incoming call with hang-up and answer buttons. The other offers quick-reply texts plus a
 * call button. After the first layout pass, the two avatars slide toward each other with a bounce,
 * and then the sunshine rotation, heart shake and staggered star twinkles run. A quick reply goes
 * out through SendMessageUtils, and its result callback shows a banner that InnerHandler hides 3
 * seconds later. onDestroy cancels every animator, clears pending handler messages and detaches
 * the send listener.
 */
package com.video.videochat.home.activity

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.Animation
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.gyf.immersionbar.ImmersionBar
import com.video.basemodel.base.viewmodel.BaseViewModel
import com.video.videochat.R
import com.video.videochat.base.BaseActivity
import com.video.videochat.constants.CoinRefer
import com.video.videochat.constants.UserConfig
import com.video.videochat.databinding.ActivityVideoMatchingSuccessLayoutBinding
import com.video.videochat.ext.SimpleAnimationListener
import com.video.videochat.ext.alpha
import com.video.videochat.ext.blurImageUrl
import com.video.videochat.ext.loadCircleImage
import com.video.videochat.ext.rotate
import com.video.videochat.ext.shake
import com.video.videochat.ext.translationX
import com.video.videochat.home.CoinVipGiftType
import com.video.videochat.home.VideoMatchingCallType
import com.video.videochat.home.data.res.VideoMatchingBean
import com.video.videochat.im.InAppMessageEvent
import com.video.videochat.im.SysDismiss
import com.video.videochat.im.bean.MsgItemBean
import com.video.videochat.im.listener.MsgStateListener
import com.video.videochat.im.utils.SendMessageUtils
import com.video.videochat.setting.data.LanguageUtil
import com.video.videochat.video.VideoCallParamsBean
import com.video.videochat.video.VideoCallScene
import com.video.videochat.video.VideoDialEntry
import org.greenrobot.eventbus.Subscribe
import java.lang.ref.WeakReference

class VideoMatchingSuccessActivity : BaseActivity<BaseViewModel, ActivityVideoMatchingSuccessLayoutBinding>(),
    View.OnClickListener, MsgStateListener {
    companion object {

        /**
         * Intent extra key: startActivity writes the bean under it and initView reads it back as a
         * Serializable.
         */
        private const val VIDEO_MATCHING_PARAMS = "video_matching_params"
        /**
         * Message codes posted to mHandler and routed by handlerMsg; the first hides the
         * send-success banner, the second re-registers the layout listener that starts the avatar
         * slide.
         */
        const val MESSAGE_CODE_HIDE_SEND_MSG_TIPS = 10010
        const val MESSAGE_CODE_DELAY_ANIM = 10020

        fun startActivity(context: Context, videoMatchingBean: VideoMatchingBean) {
            Intent(context, VideoMatchingSuccessActivity::class.java).apply {
                putExtra(VIDEO_MATCHING_PARAMS, videoMatchingBean)
            }.also {
                context.startActivity(it)
            }
        }
    }

    /**
     * Stays null when the extra is missing; initView then finishes the screen, and initData's null
     * check turns it into a no-op.
     */
    private var mVideoMatchingBean: VideoMatchingBean? = null
    private var mVideoCallShake: ObjectAnimator? = null
    private var mOtherTranslationX: ObjectAnimator? = null
    private var mMineTranslationX: ObjectAnimator? = null
    /**
     * Holds one repeating alpha animator per star view so cancelStarAlphaAnim can stop all of them
     * in onDestroy.
     */
    private var mAlphaAnim: MutableList<ObjectAnimator>? = mutableListOf()
    /**
     * Resolved once in initView and consumed by startWaveAnim, which runs after it in the
     * lifecycle.
     */
    private var mWaveColor = 0

    private var mSunshineRotate: ObjectAnimator? = null
    private var mHeartShake: ObjectAnimator? = null

    private var mMsgUtils: SendMessageUtils? = null
    /**
     * Holds the measured width of ivOtherSideAvatar, taken after layout; it is zero until
     * onGlobalLayout runs.
     */
    private var mHeight = 0

    /**
     * Lazy, so the handler is only built on first use: a send result or onDestroy.
     */
    private val mHandler: Handler by lazy { InnerHandler(this) }

    /**
     * Keeps only a weak reference so a delayed message cannot keep a closed activity alive;
     * messages are dropped when the activity is gone or finishing.
     */
    class InnerHandler(activity: VideoMatchingSuccessActivity) : Handler(Looper.getMainLooper()) {
        private val weakActivity = WeakReference(activity)
        override fun handleMessage(msg: Message) {
            val activity = weakActivity.get()
            activity ?: return
            activity.let {
                if (!activity.isFinishing) {
                    it.handlerMsg(msg.what)
                }
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Replaces the default open transition with a fade in and fade out.
        overridePendingTransition(R.anim.activity_alpha_in, R.anim.activity_alpha_out)
    }


    override fun finish() {
        super.finish()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Cast to a nullable type, so a missing extra yields null here instead of throwing.
        mVideoMatchingBean = intent.getSerializableExtra(VIDEO_MATCHING_PARAMS) as VideoMatchingBean?
        if (mVideoMatchingBean == null) {
            finish()
            return
        }
        // 调整布局
        ImmersionBar.with(this, false).autoDarkModeEnable(true).fullScreen(true).init()
        mWaveColor = ContextCompat.getColor(this, R.color.color_26DB99)
        // 顶部调整一下
        val msgSendSuccessLp = mViewBind.matchingMsgSendSuccess.layoutParams as ConstraintLayout.LayoutParams?

        msgSendSuccessLp?.topMargin = ImmersionBar.getStatusBarHeight(this)
        mViewBind.matchingMsgSendSuccess.layoutParams = msgSendSuccessLp

        val ivCongratulationsLp = mViewBind.ivCongratulations.layoutParams as ConstraintLayout.LayoutParams
        // The congratulations image sits 84dp below the status bar for the same reason.
        ivCongratulationsLp.topMargin = ImmersionBar.getStatusBarHeight(this) + SizeUtils.dp2px(84f)
        mViewBind.ivCongratulations.layoutParams = ivCongratulationsLp
    }

    /**
     * The wave expands from a 32dp to a 60dp radius over 5000ms, filled with mWaveColor.
     */
    private fun startWaveAnim() {
        mViewBind.waveView.apply {
            setDuration(5000)
            setInitialRadius(SizeUtils.dp2px(32f).toFloat())
            setStyle(Paint.Style.FILL)
            setColor(mWaveColor)
            setMaxRadius(SizeUtils.dp2px(60f).toFloat())
            setInterpolator(LinearOutSlowInInterpolator())
            start()
        }
    }

    /**
     * The layout listener is added before showPageType, so the slide waits for measured widths
     * while the call views are set up right away.
     */
    override fun initData() {
        mVideoMatchingBean?.let { bean ->
            mViewBind.ivAvatarBg.blurImageUrl(bean.anchorAvatarUrl)
            mViewBind.ivOtherSideAvatar.loadCircleImage(bean.anchorAvatarUrl)
            mViewBind.ivMineSideAvatar.loadCircleImage(UserConfig.getAvatarUrl())
            mViewBind.tvVideoMatchingSuccessTips.text =
                getString(R.string.text_you_like_each_other, bean.nickname)
            addViewGlobalLayoutListener()
            showPageType(bean.remark)
        }
    }

    /**
     * View widths are zero before layout, so the slide starts from onGlobalLayout, and the
     * listener removes itself so it fires once per registration.
     */
    private fun addViewGlobalLayoutListener() {
        val otw = mViewBind.rootLayout.viewTreeObserver
        otw.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                mHeight = mViewBind.ivOtherSideAvatar.width
                mViewBind.rootLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
                startAvatarAnim()
            }
        })
    }

    /**
     * The keyframes overshoot, pull back, then settle. For example, a 1080px screen gives w = 540;
     * with a 240px avatar at 3x density, bounce = 60 and settle = 45, giving 0, 360, 240, 345. The
     * two avatars move in opposite directions. In Arabic the signs swap so the motion mirrors for
     * right-to-left layouts.
     */
    private fun startAvatarAnim() {
        val w = ScreenUtils.getScreenWidth() / 2
        val settleOffset = SizeUtils.dp2px(15f)
        val bounceOffset = SizeUtils.dp2px(20f)
        val arabic: Boolean = LanguageUtil.isArLanguage()
        if (arabic) {
            mOtherTranslationX =
                mViewBind.ivOtherSideAvatar.translationX(
                    floatArrayOf(0f, -(w - mHeight + bounceOffset).toFloat(), -(w - mHeight - bounceOffset).toFloat(), -(w - mHeight + settleOffset).toFloat()),
                    1000
                )
            mMineTranslationX = mViewBind.ivMineSideAvatar
                .translationX(floatArrayOf(0f, (w - mHeight + bounceOffset).toFloat(), (w - mHeight - bounceOffset).toFloat(), (w - mHeight + settleOffset).toFloat()), 1000)
        } else {
            mOtherTranslationX = mViewBind.ivOtherSideAvatar
                .translationX(floatArrayOf(0f, (w - mHeight + bounceOffset).toFloat(), (w - mHeight - bounceOffset).toFloat(), (w - mHeight + settleOffset).toFloat()), 1000)
            mMineTranslationX =
                mViewBind.ivMineSideAvatar.translationX(
                    floatArrayOf(0f, -(w - mHeight + bounceOffset).toFloat(), -(w - mHeight - bounceOffset).toFloat(), -(w - mHeight + settleOffset).toFloat()),
                    1000
                )
        }
        // Only the other-side slide gets an end listener; both slides last 1000ms, so the sunshine
        // and heart appear when both avatars have settled.
        mOtherTranslationX?.addListener(object : SimpleAnimationListener() {
            override fun onAnimationEnd(animation: Animator) {
                mViewBind.ivSunshine.visibility = View.VISIBLE
                mViewBind.ivHeart.visibility = View.VISIBLE
                mSunshineRotate = mViewBind.ivSunshine.rotate(floatArrayOf(0f, 360f), 1500).apply {
                    // Animation.INFINITE has the same value as ValueAnimator.INFINITE (-1), so the
                    // rotation loops until cancelled.
                    repeatCount = Animation.INFINITE
                }
                mHeartShake = mViewBind.ivHeart.shake(duration = 1400).apply {
                    repeatCount = Animation.INFINITE
                }
                mSunshineRotate?.start()
                mHeartShake?.start()
            }
        })
        mOtherTranslationX?.start()
        mMineTranslationX?.start()

        val starViews = listOf(
            mViewBind.ivStar1, mViewBind.ivStar2, mViewBind.ivStar3,
            mViewBind.ivStar4, mViewBind.ivStar5, mViewBind.ivStar6
        )

        // Each star starts 500ms after the previous one (0, 500 … 2500ms), and each fades 0.1 to 1
        // to 0.1 over 2000ms, so the twinkles are staggered.
        var startDelay = 0L

        starViews.forEach {
            it.alpha(
                floatArrayOf(0.1f, 1f, 0.1f), 2000
            ).apply {
                setStartDelay(startDelay)
                repeatCount = Animation.INFINITE
                start()
                mAlphaAnim?.add(this)
            }
            startDelay += 500
        }
        startStarAlphaAnim()
    }

    /**
     * Remark values other than the two known types leave the layout as inflated and register no
     * click listeners.
     */
    private fun showPageType(remark: Int) {
        if (remark == VideoMatchingCallType.LIKE1_TYPE.remark) {
            mViewBind.ivCongratulations.visibility = View.GONE
            mViewBind.ivCallVideoHangUp.setOnClickListener(this)
            mViewBind.ivCallVideoAnswer.setOnClickListener(this)
            startWaveAnim()
            startCallAnim(mViewBind.ivCallVideoAnswer)
        } else if (remark == VideoMatchingCallType.LIKE2_TYPE.remark) {
            mViewBind.tvOtherInviteChat.visibility = View.GONE
            mViewBind.ivCallVideoHangUp.visibility = View.GONE
            mViewBind.waveView.visibility = View.GONE
            mViewBind.ivCallVideoAnswer.visibility = View.GONE
            mViewBind.tvNext.visibility = View.VISIBLE
            mViewBind.matchSuccessMsgLayout.visibility = View.VISIBLE
            mViewBind.callVideoLayout.visibility = View.VISIBLE
            mViewBind.tvNext.setOnClickListener(this)
            mViewBind.tvMatchSuccessMessageApplaud.setOnClickListener(this)
            mViewBind.tvMatchSuccessMessageLove.setOnClickListener(this)
            mViewBind.tvMatchSuccessMessageColor.setOnClickListener(this)
            mViewBind.tvMatchSuccessMessageCelebrate.setOnClickListener(this)
            mViewBind.callVideoLayout.setOnClickListener(this)
            startCallAnim(mViewBind.ivCallVideo)
        }
    }

    /**
     * The end listener restarts the same animator with a 500ms start delay, giving an endless
     * cycle of a 1400ms shake and a pause. The first run starts with no delay.
     */
    private fun startCallAnim(view: View) {
        mVideoCallShake = view.shake(duration = 1400).apply {
            addListener(object : SimpleAnimationListener() {
                override fun onAnimationEnd(animation: Animator) {
                    mVideoCallShake?.startDelay = 500
                    mVideoCallShake?.start()
                }
            })
        }
        mVideoCallShake?.start()
    }

    /**
     * EventBus subscriber: only a SysDismiss message closes the screen, and all other in-app
     * messages are ignored.
     */
    @Subscribe
    fun onInAppMessage(event: InAppMessageEvent) {
        event.msg.let {
            if (it is SysDismiss) {
                finish()
            }
        }
    }

    override fun onClick(v: View?) {
        val id: Int? = v?.id
        if (id == R.id.iv_call_video_hang_up) {
            finish()
        } else if (id == R.id.iv_call_video_answer || id == R.id.call_video_layout) {
            //跳转视频界面
            mVideoMatchingBean?.let {
                // The call parameters come from the matched bean. The coin and VIP blocks open the
                // purchase screen with JUMP_MAKE_CALL_4 as the refer; VideoDialEntry decides when
                // to invoke them.
                VideoDialEntry.startCall(
                    mActivity,
                    VideoCallParamsBean().apply {
                        userId = it.anchorId
                        nickName = it.nickname
                        avatarUrl = it.anchorAvatarUrl
                        callPrice = it.price
                    },
                    coinBlock = {
                        CoinVipGiftActivity.startActivity(
                            mContext,
                            CoinVipGiftType.COIN,
                            payRefer = CoinRefer.JUMP_MAKE_CALL_4
                        )
                    },
                    vipBlock = {
                        CoinVipGiftActivity.startActivity(
                            mContext,
                            CoinVipGiftType.VIP,
                            payRefer = CoinRefer.JUMP_MAKE_CALL_4
                        )
                    },
                    scene = VideoCallScene.VIDEO_MATCHING
                )
            }
        } else if (id == R.id.tv_next) {
            finish()
        } else if (id == R.id.tv_match_success_message_applaud) {
            sendMsg(mViewBind.tvMatchSuccessMessageApplaud.text.toString())
        } else if (id == R.id.tv_match_success_message_love) {
            sendMsg(mViewBind.tvMatchSuccessMessageLove.text.toString())
        } else if (id == R.id.tv_match_success_message_color) {
            sendMsg(mViewBind.tvMatchSuccessMessageColor.text.toString())
        } else if (id == R.id.tv_match_success_message_celebrate) {
            sendMsg(mViewBind.tvMatchSuccessMessageCelebrate.text.toString())
        }
    }

    private fun startStarAlphaAnim() {
        mAlphaAnim?.forEach {
            it.start()
        }
    }

    /**
     * Listeners are removed before cancel because cancel delivers onAnimationEnd to any attached
     * listener.
     */
    private fun cancelStarAlphaAnim() {
        mAlphaAnim?.forEach {
            it.removeAllListeners()
            it.cancel()
        }
    }

    /**
     * The handler is cleared so a pending banner-hide message is not delivered after destroy. The
     * send listener is detached so a late send result does not touch the views.
     */
    override fun onDestroy() {
        super.onDestroy()
        cancelAnim()
        cancelStarAlphaAnim()
        mHandler.removeCallbacksAndMessages(null)
        mViewBind.matchingMsgSendSuccess.cancelAnim()
        mMsgUtils?.setSendListener(null)
    }

    private fun cancelAnim() {
        mViewBind.waveView.stop()

        // Removing the listener first matters: cancel triggers onAnimationEnd, which would
        // otherwise restart the shake.
        mVideoCallShake?.apply {
            removeAllListeners()
            cancel()
        }

        // The same ordering keeps the slide's end listener from starting the sunshine and heart
        // animators during teardown.
        mOtherTranslationX?.removeAllListeners()
        mOtherTranslationX?.cancel()

        mMineTranslationX?.removeAllListeners()
        mMineTranslationX?.cancel()

        // These two have no listeners, and they stay null if the slide never reached its end.
        mSunshineRotate?.cancel()
        mHeartShake?.cancel()
    }

    private fun sendMsg(sendMsg: String) {
        // Hiding the quick replies right away removes their buttons, so only one reply can be sent
        // per visit.
        mViewBind.matchSuccessMsgLayout.visibility = View.GONE

        val anchorId = mVideoMatchingBean?.anchorId
        if (anchorId != null) {
            // A new SendMessageUtils is created for each send, and this activity receives the
            // result through MsgStateListener.
            mMsgUtils = SendMessageUtils().setSendListener(this)
            mMsgUtils?.sendTextMessage(anchorId, sendMsg)
        }
        // The banner is only given its data here; it becomes visible in onMsgSendResult.
        mViewBind.matchingMsgSendSuccess.let { m ->
            mVideoMatchingBean?.let { bean ->
                m.bindData(bean)
            }
        }
    }

    override fun onMsgSendResult(message: MsgItemBean) {
        mViewBind.matchingMsgSendSuccess.onPageShow()
        // Three seconds after a successful send, InnerHandler calls handlerMsg, which hides the
        // banner.
        mHandler.sendEmptyMessageDelayed(MESSAGE_CODE_HIDE_SEND_MSG_TIPS, 3000)
    }

    /**
     * Sending and error updates are ignored, so on failure the banner never shows and the quick
     * replies stay hidden.
     */
    override fun onMsgSending(message: MsgItemBean, errorCode: Int) {

    }

    /**
     * Called only from InnerHandler on the main looper, and only while the activity is not
     * finishing.
     */
    fun handlerMsg(msg: Int) {
        when (msg) {
            MESSAGE_CODE_HIDE_SEND_MSG_TIPS -> {
                mViewBind.matchingMsgSendSuccess.onPageHide()
            }

            MESSAGE_CODE_DELAY_ANIM -> {
                addViewGlobalLayoutListener()
            }

            else -> {}
        }
    }

    /**
     * ImmersionBar is configured directly in initView instead.
     */
    override fun immersionEnabled() = false

    override fun registerEvent() = true
}
