/*
 * Shows a time-limited coin promotion entry with a looping countdown and opens a purchase dialog
 * when tapped. setData decides visibility: the entry appears only when the promotion carries an
 * entrance image, coin info and both product ids. It then stores a deadline in UserConfig and
 * starts a one-second CountDownTimer toward it; when that ends, a new ten-hour deadline is set and
 * the count starts again. Purchases chosen in the dialog go to the listener, and onStartAnim must
 * run before cancelAnim.
 */
package com.video.videochat.home.view

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.video.videochat.R
import com.video.videochat.constants.UserConfig
import com.video.videochat.databinding.ViewCoinPromotionBinding
import com.video.videochat.ext.loadImageNoTransition
import com.video.videochat.ext.scale
import com.video.videochat.home.data.res.CoinPromotionInfoResBean
import com.video.videochat.home.dialog.CoinPromotionDialog
import com.video.videochat.util.VipHelper
import com.video.videochat.utils.TimeUtils

class CoinPromotionView @JvmOverloads constructor(context: Context, attr: AttributeSet? = null, def: Int = 0) : ConstraintLayout(context, attr, def) {
    lateinit var mViewBind: ViewCoinPromotionBinding
    private var mTimer: CountDownTimer? = null
    lateinit var mContext: Context
    var  mListener: OnCoinPromotionPayListener? = null
    private lateinit var scale: AnimatorSet
    private var coinPromotionInfoResBean:CoinPromotionInfoResBean? = null
    /**
     * Built on first tap or first setData; its pay callback reads mListener at call time, so a
     * listener set later still receives purchases.
     */
    private val mCoinPromotionDialog by lazy {
        CoinPromotionDialog(mContext = mContext){
            mListener?.onCoinPromotionPayListener(it)
       }
    }

    init {
        mContext = context
        mViewBind = ViewCoinPromotionBinding.bind(View.inflate(context, R.layout.view_coin_promotion, this))
        bindListener()
    }
    private fun bindListener() {
        mViewBind.icItem.setOnClickListener {
            mCoinPromotionDialog.show()
        }
    }


    fun setData(coinPromotionInfoResBean:CoinPromotionInfoResBean?){
        this.coinPromotionInfoResBean = coinPromotionInfoResBean
       setVisible()
    }

    private fun startTimer(){
        // Remaining time is the persisted deadline minus now, so the count carries over when the
        // view is recreated.
        val time =  UserConfig.getPromotionCoinTime() - System.currentTimeMillis()
        mTimer?.cancel()
        mTimer = object: CountDownTimer(time, 1000){
            override fun onTick(millisUntilFinished: Long) {
                var  formatPattern = TimeUtils.getDurationConversion(millisUntilFinished/1000)
                mViewBind.tvCountdown.text = formatPattern
            }
            override fun onFinish() {
                // saveTime(0) stores a new 10-hour deadline once the old one has passed, then the
                // timer restarts toward it.
                saveTime(0)
                startTimer()
            }
        }.start()
    }

    private fun saveTime(time: Long?){
        val saveTime = System.currentTimeMillis()
        // A deadline is written only after the stored one has passed, so repeated setData calls
        // keep the running countdown. countDown is in seconds: 3600 gives now + 3,600,000 ms,
        // while 0 or less gives now + 36,000,000 ms (10 hours).
        if (saveTime > UserConfig.getPromotionCoinTime()&& time!= null){
            UserConfig.setPromotionCoinTime(saveTime+(if (time<=0)(10 * 3600*1000L) else (time *1000L)))
        }
    }

    private fun setVisible(){
        if (coinPromotionInfoResBean != null){
            // Any missing field hides the entry and stops the countdown.
            if (coinPromotionInfoResBean?.entranceUrl.isNullOrEmpty()||coinPromotionInfoResBean?.coinInfo == null || coinPromotionInfoResBean?.productId.isNullOrEmpty()||
                coinPromotionInfoResBean?.platformProductId.isNullOrEmpty()
            ){
                if (mTimer != null){
                  mTimer?.cancel()
                }
                visibility =  View.GONE
                return
            }
            if (VipHelper.isForceVip()&&VipHelper.isOpenVip()){
                startTimer(coinPromotionInfoResBean!!)
            }else{
                startTimer(coinPromotionInfoResBean!!)
            }
        }else{
            visibility =  View.GONE
            if (mTimer != null){
                mTimer?.cancel()
            }
        }
    }

    private fun startTimer(info: CoinPromotionInfoResBean){
        visibility =  View.VISIBLE
        saveTime(info.countDown)

        mViewBind.ivCoinPromotion.loadImageNoTransition(info.entranceUrl)
        mCoinPromotionDialog.setData(info)
       startTimer()
    }

    fun onStartAnim(){
        startCallAnim()
    }

    private fun startCallAnim() {
        // Pulses the scale from 1.0 to 1.2 and back over 1300 ms, repeating indefinitely.
        scale = mViewBind.ivCoinPromotion.scale(floatArrayOf(1.0f, 1.2f, 1.0f),1300L,ObjectAnimator.INFINITE)
        scale.start()
    }

    fun cancelAnim(){
        // scale is lateinit, so this throws if onStartAnim has not run.
        scale.cancel()
        mViewBind.ivCoinPromotion.clearAnimation()
    }

    fun setOnCoinPromotionPayListener(onCoinPromotionPayListener: OnCoinPromotionPayListener){
        mListener = onCoinPromotionPayListener
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Detaching cancels and clears the timer, so reattaching a visible, populated view resumes
        // the countdown from the stored deadline.
        if (mTimer == null && visibility == View.VISIBLE && coinPromotionInfoResBean != null){
            startTimer()
        }
    }

    override fun onDetachedFromWindow() {
        mTimer?.cancel()
        mTimer = null
        super.onDetachedFromWindow()
    }
}
