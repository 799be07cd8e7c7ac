/*
 * Shows a free-video-call entry that toggles between shaking claim icons and a countdown label,
 * driven by the shared vipGetFreeVideoTime deadline in milliseconds. setData stores the interval
 * and calls startAnim, which shows the icons for non-VIP users or lets startTimer compare the
 * deadline with the clock. Claim dialogs forward their callback to the listener from
 * setReceiveFreeCallListener. After a claim the host calls receiveFreeCallSuccess to store a new
 * deadline and redraw. Detaching stops the shake and timer, and reattaching restarts them.
 */
package com.video.videochat.home.view

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.video.videochat.R
import com.video.videochat.constants.UserConfig.vipGetFreeVideoTime
import com.video.videochat.constants.VipRefer
import com.video.videochat.databinding.ViewVipFreeCallVideoBinding
import com.video.videochat.ext.SimpleAnimationListener
import com.video.videochat.ext.shake
import com.video.videochat.home.CoinVipGiftType
import com.video.videochat.home.activity.CoinVipGiftActivity
import com.video.videochat.home.dialog.VipReceiveFreeVideoDialog
import com.video.videochat.util.VipHelper
import com.video.videochat.utils.CountDownHelper
import com.video.videochat.utils.TimeUtils

class VipFreeVideoCallView: ConstraintLayout {

    constructor(context: Context): this( context,null)
    constructor(context: Context, attr: AttributeSet?) : this(context, attr,0)
    constructor(context: Context, attr: AttributeSet?, def: Int) : super(context, attr, def){
        mContext = context
        mViewBind = ViewVipFreeCallVideoBinding.bind(inflate(context, R.layout.view_vip_free_call_video,this))
        bindListener()
    }

    private lateinit var mContext: Context
    private lateinit var mViewBind: ViewVipFreeCallVideoBinding

    private var mTimer: CountDownTimer? = null

    private var mCallback: (() -> Unit)? = null

    private var mTimeIntervalForFreeTimes = 0

    private var mFreeTimesExpiredAt = 0

    private var mCountDownTempTime = 0L

    private var mShake: ObjectAnimator? = null

    private var mStoppedOnDetach = false

    private fun bindListener(){
        mViewBind.ivFreeVideo.setOnClickListener {
            rewardClick()
        }
        mViewBind.ivFree.setOnClickListener {
            rewardClick()
        }
        mViewBind.tvDailyRewardReceive.setOnClickListener {
            VipReceiveFreeVideoDialog(mContext){
                mCallback?.invoke()
            }.show()
        }
    }

    /**
     * VIP users get the claim dialog; others are sent to CoinVipGiftActivity with
     * CoinVipGiftType.VIP and JUMP_UNLOCK_FREE_CALL as the referrer.
     */
    fun rewardClick(){
        if (VipHelper.isOpenVip()){
            VipReceiveFreeVideoDialog(mContext){
                mCallback?.invoke()
            }.show()
        }else{
            CoinVipGiftActivity.startActivity(mContext, CoinVipGiftType.VIP, payRefer =  VipRefer.JUMP_UNLOCK_FREE_CALL)

        }
    }

    /**
     * saveTime must come first, or startTimer would still see the passed deadline and show the
     * icons instead of the countdown.
     */
    fun receiveFreeCallSuccess(){
        saveTime(mTimeIntervalForFreeTimes)
        startAnim()
    }

    fun setReceiveFreeCallListener(callback: (() -> Unit)? = null){
        mCallback = callback
    }

    fun setData(timeIntervalForFreeTimes: Int, freeTimesExpiredAt: Int){
        mTimeIntervalForFreeTimes = timeIntervalForFreeTimes
        mFreeTimesExpiredAt = freeTimesExpiredAt
        startAnim()
    }

    private fun startTimer(){
        // A deadline of 0 means none was stored; that or a passed deadline shows the shaking
        // icons.
        if(vipGetFreeVideoTime == 0L || vipGetFreeVideoTime - System.currentTimeMillis() <= 0L) {
            mCountDownTempTime = 0L
            mViewBind.ivFreeVideo.visibility = View.VISIBLE
            mViewBind.ivFree.visibility = View.VISIBLE
            mViewBind.tvDailyRewardReceive.visibility = View.GONE
            startCallAnim()
            return
        }

        cancelAnim()

        mViewBind.ivFreeVideo.visibility = View.GONE
        mViewBind.ivFree.visibility = View.GONE
        mViewBind.tvDailyRewardReceive.visibility = View.VISIBLE
        mTimer?.cancel()
        // Remaining time is shown in whole seconds, e.g. 3,600,500 ms left gives 3600; on finish
        // the icons come back.
        mTimer = CountDownHelper.countDownTimer(vipGetFreeVideoTime - System.currentTimeMillis(), onTick = {
            mViewBind.tvDailyRewardReceive.text = TimeUtils.getDurationConversion(it / 1000)
        }, onFinish = {
            mViewBind.tvDailyRewardReceive.visibility = View.GONE
            mViewBind.ivFreeVideo.visibility = View.VISIBLE
            mViewBind.ivFree.visibility = View.VISIBLE
            mTimer?.cancel()
        })
        mTimer?.start()
    }

    /**
     * Moves the deadline only once the stored one has passed, so repeat claims inside the interval
     * do not extend it. The interval is in seconds, with 0 or less falling back to 86400: at time
     * T an interval of 3600 stores T + 3,600,000 ms.
     */
    private fun saveTime(time: Int) {
        // 获得当前系统的时间戳(秒 毫秒)
        val curTime: Long = System.currentTimeMillis()
        // 如果当前时间已经比上次存储的时间早，则不更新
        if (curTime > vipGetFreeVideoTime) {
            // 将当前时间+倒计时时长然后保持在本地，用于下次比较
            vipGetFreeVideoTime = curTime + (if (time > 0) time else 86400) * 1000L
        }
    }

    fun startAnim(){
        if (VipHelper.isOpenVip()){
            startTimer()
        }else{
            mViewBind.ivFreeVideo.visibility = View.VISIBLE
            mViewBind.ivFree.visibility = View.VISIBLE
            mViewBind.tvDailyRewardReceive.visibility = View.GONE
            startCallAnim()
            mTimer?.cancel()
        }
    }

    private fun startCallAnim(){
        // Dropping the old animator's listeners ends its replay loop, so only one loop runs.
        mShake?.removeAllListeners()
        mShake = mViewBind.ivFreeVideo.shake()?.apply {
            // replay the shake after a short pause each time it ends
            addListener(object : SimpleAnimationListener(){
                override fun onAnimationEnd(animation: Animator) {
                        startDelay = 300L
                        start()
                }
            })
            start()
        }
    }

    fun cancelAnim(){
        // Listeners go first because Animator.cancel also fires onAnimationEnd, which would
        // otherwise restart the shake.
        mShake?.removeAllListeners()
        mShake?.cancel()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (mStoppedOnDetach) {
            mStoppedOnDetach = false
            startAnim()
        }
    }

    override fun onDetachedFromWindow() {
        // The flag is set only if an animation or timer was created, so a view that never got data
        // stays idle on reattach; startAnim then re-reads VIP state and the deadline.
        if (mShake != null || mTimer != null) mStoppedOnDetach = true
        cancelAnim()
        mTimer?.cancel()
        super.onDetachedFromWindow()
    }

}
