/*
 * Shows a bottom-style dialog for claiming a free video call, with a button gated by a countdown.
 * initView inflates the binding, sets a default tip and wires the click handler, which runs
 * callback and then closes the dialog. Each show() restarts the countdown to
 * UserConfig.vipGetFreeVideoTime: while that moment is in the future the button stays disabled and
 * shows the remaining time, and once it has passed the button is enabled. setTipsText works only
 * after initView has created mViewBind.
 */
package com.video.videochat.home.dialog

import android.content.Context
import android.os.CountDownTimer
import android.view.LayoutInflater
import com.video.videochat.R
import com.video.videochat.base.BaseDialog
import com.video.videochat.constants.AppConfigData
import com.video.videochat.constants.UserConfig
import com.video.videochat.databinding.DialogVipReceiveFreeVideoBinding
import com.video.videochat.utils.CountDownHelper
import com.video.videochat.utils.TimeUtils

class VipReceiveFreeVideoDialog(mContext: Context, var callback: (() -> Unit)? = null): BaseDialog(mContext) {

    lateinit var mViewBind: DialogVipReceiveFreeVideoBinding
    private var mTimer: CountDownTimer? = null

    fun setTipsText(textRes:String){
        mViewBind.tvFreeCallTime.text = textRes
    }

    override fun initView() {
        mViewBind = DialogVipReceiveFreeVideoBinding.inflate(LayoutInflater.from(mContext))
        setContentView(mViewBind.root)

        mViewBind.tvFreeCallTime.text = mContext.getString(R.string.text_receive_free_video_call,
            "60")
        bindListener()
    }

    private fun bindListener() {
        mViewBind.tvReceiveFreeVideo.setOnClickListener {
            callback?.invoke()
            dismiss()
        }

        // Both values come from integer division, so 7200/3600 gives 2, while anything under 3600
        // gives 0 and falls back to 6 (likewise 0 minutes falls back to 10).
        var timeInterval = AppConfigData.timeIntervalForFreeTimes/3600
        var expiredTime = AppConfigData.freeTimesExpiredAt/60
        if (timeInterval==0){
            timeInterval = 6
        }
        if (expiredTime==0){
            expiredTime = 10
        }
        // expiredTime fills two placeholders in the format string, so the same number appears
        // twice in the tip.
        mViewBind.tvFreeCallTips.text = mContext.getString(R.string.text_excessive_abusing_tips,timeInterval.toString(),expiredTime.toString(),expiredTime.toString())
    }

    override fun gravity(): Int {
        return 2
    }

    override fun show() {
        super.show()
        onDownTimer()
    }

    private fun onDownTimer() {
        // Cancelling first keeps repeated show() calls from leaving an older timer running
        // alongside the new one.
        mTimer?.cancel()
        // Zero or negative means the target time has already passed, so the button is enabled at
        // once and no timer is created.
        if ((UserConfig.vipGetFreeVideoTime - System.currentTimeMillis()) <= 0) {
            mViewBind.tvReceiveFreeVideo.isEnabled = true
            mViewBind.tvReceiveFreeVideo.setText(R.string.text_receive)
            mViewBind.tvReceiveFreeVideo.isSelected = true
        } else {

            // Each tick disables the button and shows the remaining milliseconds as whole seconds
            // formatted by TimeUtils; onFinish restores the enabled, selected Receive state.
            mTimer = CountDownHelper.countDownTimer(
                UserConfig.vipGetFreeVideoTime - System.currentTimeMillis(),
                onTick = { millisUntilFinished ->
                    mViewBind.tvReceiveFreeVideo.isSelected = false
                    mViewBind.tvReceiveFreeVideo.isEnabled = false
                    mViewBind.tvReceiveFreeVideo.text =
                        TimeUtils.getDurationConversion(millisUntilFinished / 1000)
                },
                onFinish = {
                    // 结束的回调
                    mViewBind.tvReceiveFreeVideo.isEnabled = true
                    mViewBind.tvReceiveFreeVideo.setText(R.string.text_receive)
                    mViewBind.tvReceiveFreeVideo.isSelected = true
                    mTimer?.cancel()
                })
            mTimer?.start()
        }
    }
}
