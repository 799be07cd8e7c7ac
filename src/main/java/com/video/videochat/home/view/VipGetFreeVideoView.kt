/*
 * Shows a VIP-only free-video entry whose shaking icon sits beside a label that reads either a
 * receive prompt or a countdown to the shared vipGetFreeVideoTime deadline in milliseconds.
 * setData and receiveFreeCallSuccess both end in startAnim, which hides the view for forced-VIP
 * and non-VIP users and otherwise starts the shake and onDownTimer. Tapping the item shows one
 * lazily built claim dialog whose callback reaches the listener from setReceiveFreeCallListener.
 * Window detach stops the shake and timer.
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
import com.video.videochat.databinding.ViewVipGetFreeVideoBinding
import com.video.videochat.ext.SimpleAnimationListener
import com.video.videochat.ext.shake
import com.video.videochat.home.dialog.VipReceiveFreeVideoDialog
import com.video.videochat.util.VipHelper
import com.video.videochat.utils.CountDownHelper
import com.video.videochat.utils.TimeUtils

class VipGetFreeVideoView(context: Context, attr: AttributeSet?, def: Int) : ConstraintLayout(context, attr, def) {

    constructor(context: Context): this( context,null)
    constructor(context: Context, attr: AttributeSet?) : this(context, attr,0)

    private lateinit var mContext: Context
    private lateinit var mViewBind: ViewVipGetFreeVideoBinding

    init {
        mContext = context
        mViewBind = ViewVipGetFreeVideoBinding.bind(inflate(context, R.layout.view_vip_get_free_video,this))
        // The click lambda reads the lazy dialog only on tap, after the properties declared below
        // have been initialized.
        bindListener()
    }
    private var mCallback: (() -> Unit)? = null

    private var mTimer: CountDownTimer? = null

    private var mTimeIntervalForFreeTimes = 0

    private var mFreeTimesExpiredAt = 0

    private var mCountDownTempTime = 0L

    private var mShake: ObjectAnimator? = null

    /**
     * Built on the first tap and reused for every later tap.
     */
    private val mVipReceiveFreeVideoDialog by lazy {
        VipReceiveFreeVideoDialog(mContext){
            mCallback?.invoke()
        }
    }

    private fun bindListener(){
        mViewBind.clItem.setOnClickListener {
            mVipReceiveFreeVideoDialog.show()
        }
    }

    fun receiveFreeCallSuccess(){
        // Storing the deadline before startAnim lets onDownTimer start counting instead of showing
        // the receive prompt.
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

    private fun onDownTimer(){
        // No stored deadline (0) or a passed one shows the selected receive prompt.
        if(vipGetFreeVideoTime == 0L || vipGetFreeVideoTime - System.currentTimeMillis() <= 0L) {
            mCountDownTempTime = 0L
            mViewBind.tvReceiveInfo.setText(R.string.text_receive)
            mViewBind.tvReceiveInfo.isSelected = true
            return
        }
        mTimer?.cancel()
        // isSelected is cleared on each tick and set again on finish, so the label's selected
        // state tracks whether the receive prompt is shown.
        mTimer = CountDownHelper.countDownTimer(vipGetFreeVideoTime - System.currentTimeMillis(), onTick = {
            mViewBind.tvReceiveInfo.isSelected = false
            mViewBind.tvReceiveInfo.text = TimeUtils.getDurationConversion(it / 1000)
        }, onFinish = {
            mViewBind.tvReceiveInfo.setText(R.string.text_receive)
            mViewBind.tvReceiveInfo.isSelected = true
            mTimer?.cancel()
        })
        mTimer?.start()
    }

    /**
     * Updates the deadline only after the stored one has passed, so claims inside the interval do
     * not extend it; the interval in seconds falls back to 86400 when 0 or less, e.g. time 0 at T
     * stores T + 86,400,000 ms.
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
        // Forced-VIP users never see the entry; non-VIP users have it hidden with both the shake
        // and the timer stopped.
        if (VipHelper.isForceVip()){
            visibility = View.GONE
        }else{
            if (!VipHelper.isOpenVip()){
                visibility = View.GONE
                cancelAnim()
                mTimer?.cancel()
            }else{
                visibility = View.VISIBLE
                startCallAnim()
                onDownTimer()
            }
        }
    }

    private fun startCallAnim(){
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
        mShake?.removeAllListeners()
        mShake?.cancel()
    }

    /**
     * mShake is non-null only after startCallAnim has run for a visible VIP entry, so views never
     * shown stay idle.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Resume the shake and countdown when attached again after a detach.
        if (mShake != null) startAnim()
    }

    override fun onDetachedFromWindow() {
        cancelAnim()
        mTimer?.cancel()
        super.onDetachedFromWindow()
    }

}
