/*
 * Shows dark-mode toasts centered on screen through ToastUtils, either from a string resource id
 * or from text; a null text shows nothing.
 */
package com.video.videochat.utils

import android.view.Gravity
import com.blankj.utilcode.util.ToastUtils

object ToastUtil {
    fun showToast(res: Int) {
        ToastUtils.make()
            .setMode("dark")
            .setGravity(Gravity.CENTER, 0, 0)
            .show(res)
    }

    fun showToast(text: String?) {
        if (text != null) {
            ToastUtils.make()
                .setMode("dark")
                .setGravity(Gravity.CENTER, 0, 0)
                .show(text)
        }
    }
}
