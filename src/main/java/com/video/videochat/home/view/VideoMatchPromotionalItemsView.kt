/*
 * Shows a promotional item card with a buy button and a skip button, and animates it in, holds it,
 * and animates it out. showPromotionalView fills two mirrored bars to 400 and scales and fades the
 * view in. When that entry animation ends, the card starts tilting, the buy button starts shaking,
 * the wave starts, and the countdown is posted through the inherited handler. Each countDownTime
 * call lowers the shared mProgress and reposts itself until the value drops below zero. A skip
 * click, or the countdown running out, calls hidePromotionalAnim, whose end notifies the listener,
 * hides the view and calls resetView to restore every piece for the next showing.
 */
package com.video.videochat.home.view

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator
import com.blankj.utilcode.util.SizeUtils
import com.video.videochat.R
import com.video.videochat.databinding.ViewVideoMatchPromotionalItemsLayoutBinding
import com.video.videochat.ext.alpha
import com.video.videochat.ext.loadCircleImage
import com.video.videochat.ext.loadImage
import com.video.videochat.ext.playTogether
import com.video.videochat.ext.rotateY
import com.video.videochat.ext.scaleX
import com.video.videochat.ext.scaleY
import com.video.videochat.ext.shake
import com.video.videochat.home.VideoMatchingMsg
import com.video.videochat.home.data.res.VideoMatchingBean
import com.video.videochat.utils.IapUtils

/**
 * @describe 推广道具view
 */
class VideoMatchPromotionalItemsView :
    BaseVideoMatchingView {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attr: AttributeSet?) : this(context, attr, 0)
    constructor(context: Context, attr: AttributeSet?, def: Int) : super(context, attr, def)

    private lateinit var mViewBind: ViewVideoMatchPromotionalItemsLayoutBinding
    private var mScaleX: ObjectAnimator? = null
    private var mScaleY: ObjectAnimator? = null
    private var mAlpha: ObjectAnimator? = null
    private var mShake: ObjectAnimator? = null
    private var mRotateX: ObjectAnimator? = null
    private var mAnimatorSet: AnimatorSet? = null

    override fun initView() {
        mWaveColor = ContextCompat.getColor(mContext, R.color.color_f05f59)
        mViewBind = ViewVideoMatchPromotionalItemsLayoutBinding.bind(
            inflate(mContext, R.layout.view_video_match_promotional_items_layout, this)
        )
        // Both bars use the same 0–400 range as mProgress, so one value drives both; turning the
        // left bar 180° makes it drain as the mirror image of the right one.
        mViewBind.sbVideoMatchingLeft.max = 400
        mViewBind.sbVideoMatchingRight.max = 400
        mViewBind.sbVideoMatchingLeft.rotation = 180f
        mViewBind.tvSkip.setOnClickListener {
            // The countdown is cancelled first so that a tick still waiting in the handler cannot
            // start a second hide while this one runs.
            cancelDownTime()
            hidePromotionalAnim()
        }
        mViewBind.tvBuy.setOnClickListener {
            mListener?.buyGoods()
        }

    }

    /**
     * At 25 ms per step, counting down from 400 takes about 10 seconds, if each message comes back
     * here. Hiding starts only once mProgress reaches −1, so the bars show 0 for one full step
     * first.
     */
    fun countDownTime() {
        mProgress--
        if (mProgress < 0) {
            mHandler?.removeMessages(VideoMatchingMsg.PB_PROMOTIONAL_ITEMS.msg)
            hidePromotionalAnim()
        } else {
            mViewBind.sbVideoMatchingLeft.progress = mProgress
            mViewBind.sbVideoMatchingRight.progress = mProgress
            mHandler?.sendEmptyMessageDelayed(VideoMatchingMsg.PB_PROMOTIONAL_ITEMS.msg, 25)
        }
    }

    /**
     * 显示推广道具
     */
    fun showPromotionalView() {
        visibility = View.VISIBLE
        mProgress = 400
        mViewBind.sbVideoMatchingLeft.progress = mProgress
        mViewBind.sbVideoMatchingRight.progress = mProgress
        mScaleX = scaleX(this, floatArrayOf(.6f, .8f, 1f), 400)
        mScaleY = scaleY(this, floatArrayOf(.6f, .8f, 1f), 400)
        mAlpha = alpha(this, floatArrayOf(0f, 1f), 400)
        // This set's listener starts the looping animations only when it ends. hidePromotionalAnim
        // removes the listener before cancelling it, so an early skip does not start them.
        mAnimatorSet = arrayOf(mScaleX!!, mScaleY!!, mAlpha!!).playTogether(400)
        mAnimatorSet?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}

            override fun onAnimationEnd(animation: Animator) {
                startCardViewAnim()
                startCallAnim()
                startDownTime()
            }

            override fun onAnimationCancel(animation: Animator) {}

            override fun onAnimationRepeat(animation: Animator) {}
        })
        mAnimatorSet?.start()
    }

    /**
     * 卡片视图动画
     */
    private fun startCardViewAnim() {
        mRotateX =
            rotateY(
                mViewBind.promotionalItemsLayout,
                floatArrayOf(0f, -12f, 12f, 0f, -12f, 12f, 0f, 0f),
                2000
            )
        // Setting a large camera distance keeps the ±12° Y tilt from distorting the card's edges
        // in perspective.
        val distance = 10000 * resources.displayMetrics.density
        mViewBind.promotionalItemsLayout.cameraDistance = distance
        // The tilt loops until resetView cancels it.
        mRotateX?.repeatCount = ValueAnimator.INFINITE
        mRotateX?.start()
    }

    /**
     * 启动开始动画
     */
    private fun startCallAnim() {
        mShake = mViewBind.tvBuy.shake(duration = 1400)
        mShake?.repeatCount = ValueAnimator.INFINITE
        mShake?.start()

        startWaveAnim()

    }

    /**
     * 波动动画效果
     */
    private fun startWaveAnim() {
        mViewBind.waveView.setDuration(5000)
        //内圆的起始半径
        mViewBind.waveView.setInitialRadius(SizeUtils.dp2px(32f).toFloat())

        //设置波纹模式
        mViewBind.waveView.setStyle(Paint.Style.FILL)
        //波纹颜色
        mViewBind.waveView.setColor(mWaveColor)
        //波纹最大半径
        mViewBind.waveView.setMaxRadius(SizeUtils.dp2px(60f).toFloat())
        //扩散效果
        mViewBind.waveView.setInterpolator(LinearOutSlowInInterpolator())

        //开始波动
        mViewBind.waveView.start()
    }

    /**
     * 隐藏动画
     */
    fun hidePromotionalAnim() {
        // Removing the listeners before cancel matters because cancel still fires onAnimationEnd.
        // Without this, hiding during the entry would start the card, shake, wave and countdown.
        mAnimatorSet?.removeAllListeners()
        mAnimatorSet?.cancel()
        // The exit plays the entry in reverse, at half its duration.
        mScaleX = scaleX(this, floatArrayOf(1f, .8f, .6f), 200)
        mScaleY = scaleY(this, floatArrayOf(1f, .8f, .6f), 200)
        mAlpha = alpha(this, floatArrayOf(1f, 0f), 200)
        mAnimatorSet = arrayOf(mScaleX!!, mScaleY!!, mAlpha!!).playTogether(200)
        mAnimatorSet?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}

            override fun onAnimationEnd(animation: Animator) {
                // The listener receives false here on every exit, whether the user skipped or the
                // countdown ran out.
                mListener?.skipClick(false)
                visibility = View.GONE
                resetView()
            }

            override fun onAnimationCancel(animation: Animator) {}

            override fun onAnimationRepeat(animation: Animator) {}
        })
        mAnimatorSet?.start()
    }

    /**
     * 重置视图
     */
    private fun resetView() {
        // This leaves the view as showPromotionalView expects: bars full, no looping animators,
        // wave stopped and no tick waiting. A later show can then start cleanly.
        mProgress = 400
        // The shake's listeners are removed before it is cancelled, so nothing attached to it
        // reacts to the cancel.
        mShake?.removeAllListeners()
        mShake?.cancel()
        mScaleX?.cancel()
        mScaleY?.cancel()
        mAlpha?.cancel()
        mRotateX?.cancel()
        mAnimatorSet?.removeAllListeners()
        mAnimatorSet?.cancel()
        mViewBind.waveView.stop()
        mViewBind.sbVideoMatchingLeft.progress = mProgress
        mViewBind.sbVideoMatchingRight.progress = mProgress
        cancelDownTime()
    }

    fun setData(videoMatchBean: VideoMatchingBean) {
        // The stored bean is the localized product built from the incoming bean and the two price
        // maps, not the incoming bean itself. Views are filled only if that result is non-null.
        mVideoMatchBean = IapUtils.buildLocalizedProduct(videoMatchBean,IapUtils.subscriptionPriceMap,IapUtils.purchasePriceMap)
        mVideoMatchBean?.let {
            // The mipmap icon is passed along with the avatar URL to the circular image loader.
            mViewBind.ivAvatar.loadCircleImage(it.anchorAvatarUrl, R.mipmap.ic_notification_icon)
            mViewBind.tvName.text = it.marketingName
            mViewBind.tvDesc.text = it.marketingDec
            mViewBind.ivPromotionalItems.loadImage(it.marketingUrl)
        }
    }

    fun startDownTime(){
        // Posting only when no tick is waiting prevents two message chains, which would halve the
        // step interval. If mHandler is null, the comparison is false and nothing is sent.
        if (mHandler?.hasMessages(VideoMatchingMsg.PB_PROMOTIONAL_ITEMS.msg) == false){
            mHandler?.sendEmptyMessage(VideoMatchingMsg.PB_PROMOTIONAL_ITEMS.msg)
        }
    }

    fun cancelDownTime(){
        mHandler?.removeMessages(VideoMatchingMsg.PB_PROMOTIONAL_ITEMS.msg)
    }
}
