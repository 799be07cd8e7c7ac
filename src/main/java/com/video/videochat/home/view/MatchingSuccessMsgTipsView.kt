/*
 * Shows a rounded banner with the matched user's avatar and a "message sent" tip, which slides
 * down from above the top edge while fading in, and slides back up while fading out. Call bindData
 * to fill the content, then onPageShow or onPageHide to animate. Each show or hide call builds a
 * fresh alpha and translation pair and stores them in the three animator fields, so cancelAnim
 * only stops the animators from the most recent call.
 */
package com.video.videochat.home.view

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.blankj.utilcode.util.SizeUtils
import com.gyf.immersionbar.ImmersionBar
import com.video.videochat.R
import com.video.videochat.databinding.ViewMatchingSuccessMsgTipsLayoutBinding
import com.video.videochat.ext.alpha
import com.video.videochat.ext.loadCircleImage
import com.video.videochat.ext.playTogether
import com.video.videochat.ext.translationY
import com.video.videochat.home.data.res.VideoMatchingBean
import net.csdn.roundview.RoundConstraintLayout

/**
 * 匹配成功消息弹窗
 */
class MatchingSuccessMsgTipsView : RoundConstraintLayout {

    private lateinit var mContext: Context

    private lateinit var mViewBind: ViewMatchingSuccessMsgTipsLayoutBinding

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attr: AttributeSet?) : this(context, attr, 0)
    constructor(context: Context, attr: AttributeSet?, def: Int) : super(context, attr, def) {
        mContext = context
        val view = View.inflate(context, R.layout.view_matching_success_msg_tips_layout, this)
        mViewBind = ViewMatchingSuccessMsgTipsLayoutBinding.bind(view)
    }

    fun bindData(videoMatchingBean: VideoMatchingBean) {
        mViewBind.ivMsgAvatar.loadCircleImage(videoMatchingBean.anchorAvatarUrl)
        mViewBind.tvMsgTips.text = mContext.getString(R.string.text_success_sent_msg_to_other, videoMatchingBean.nickname)
    }

    fun onPageShow() {
        visibility = View.VISIBLE

        // The travel distance is 70dp plus the status bar height, so the banner starts fully above
        // the screen even with a status bar; e.g. 70dp at 3x density is 210px, plus a 72px status
        // bar, gives a start translationY of -282px.
        val statusHeight = ImmersionBar.getStatusBarHeight(mContext)
        val height = SizeUtils.dp2px(70f) + statusHeight
        val translateFloatArray = floatArrayOf(-height.toFloat(), 0f)
        mAlphaAnimation = alpha(this, floatArrayOf(0f, 1f), 500L)
        mTranslateAnimation = translationY(this, translateFloatArray, 500L)
        // Fade and slide run in parallel over the same 500 ms, so the banner reaches full opacity
        // just as it lands at translationY 0.
        mAnimatorSet = playTogether(arrayOf(mAlphaAnimation!!, mTranslateAnimation!!), 500L)
        mAnimatorSet?.start()

    }

    /**
     * Mirrors onPageShow from 0 up to the same negative offset; it does not change visibility, so
     * the view ends transparent and off-screen.
     */
    fun onPageHide() {
        val statusHeight = ImmersionBar.getStatusBarHeight(mContext)
        val height = SizeUtils.dp2px(70f) + statusHeight
        val translateFloatArray = floatArrayOf(0f, -height.toFloat())
        mAlphaAnimation = alpha(this, floatArrayOf(1f, 0f), 500L)
        mTranslateAnimation = translationY(this, translateFloatArray, 500L)
        mAnimatorSet = playTogether(arrayOf(mAlphaAnimation!!, mTranslateAnimation!!), 500L)
        mAnimatorSet?.start()
    }

    /**
     * All three are safe calls, so calling this before any show or hide does nothing.
     */
    fun cancelAnim() {
        mAlphaAnimation?.cancel()
        mTranslateAnimation?.cancel()
        mAnimatorSet?.cancel()
    }

    private var mAlphaAnimation:ObjectAnimator? = null
    private var mTranslateAnimation:ObjectAnimator? = null
    private var mAnimatorSet:AnimatorSet? = null
}
