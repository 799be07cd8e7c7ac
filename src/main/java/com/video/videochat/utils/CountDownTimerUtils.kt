/*
 * Counts down two seconds, ticking each second, then dismisses a BaseDialog held only through a
 * weak reference.
 */
package com.video.videochat.utils

import android.os.CountDownTimer
import com.video.videochat.base.BaseDialog
import java.lang.ref.WeakReference

/**
 * 倒计时
 */
class CountDownTimerUtils(var dialog: BaseDialog) : CountDownTimer(2000, 1000) {
    private val dialogWr: WeakReference<BaseDialog>

    init {
        dialogWr = WeakReference(dialog)
    }

    override fun onTick(millisUntilFinished: Long) {
        // If the dialog has been collected, the timer cancels instead of dismissing.
        if (dialogWr.get() == null) {
            cancel()
        }
    }

    override fun onFinish() {
        if (dialogWr.get() == null) {
            cancel()
            return
        }
        dialogWr.get()!!.dismiss()
    }
}
