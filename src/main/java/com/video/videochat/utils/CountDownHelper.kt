package com.video.videochat.utils

import android.os.CountDownTimer

object CountDownHelper {

    /**
     * @param [time] s
     * @param [onFinish] 结束
     * @param [onTick] 嘀嗒
     * @return [CountDownTimer]
     */
    fun countDownTimer(
      time: Int = 60, onFinish: (() -> Unit)? = null, onTick: ((Long) -> Unit)? = null
    ): CountDownTimer {
        // Total duration is one second longer than time, e.g. 60 gives 61000 ms ticking every 1000
        // ms, so ticks start above time seconds.
        return object : CountDownTimer((time + 1) * 1000L, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                onTick?.invoke(millisUntilFinished)
            }

            override fun onFinish() {
                onFinish?.invoke()
            }
        }
    }

    /**
     * @param [countDownInterval] 嘀嗒间隔
     * @param [time] ms
     * @param [onFinish] 结束
     * @param [onTick] 嘀嗒
     * @return [CountDownTimer]
     */
    fun countDownTimer(
      time: Long, countDownInterval: Long = 1000L, onTick: ((Long) -> Unit)? = null, onFinish: (() -> Unit)? = null
    ): CountDownTimer {
        // Here time is taken as milliseconds unchanged, unlike the seconds-based overload above.
        return object : CountDownTimer(time, countDownInterval) {
            override fun onTick(millisUntilFinished: Long) {
                onTick?.invoke(millisUntilFinished)
            }

            override fun onFinish() {
                onFinish?.invoke()
            }
        }
    }

    /**
     * A null timer is ignored, so callers can cancel one that was never created.
     */
    fun cancel(timer: CountDownTimer?) {
        timer?.cancel()
    }

}
