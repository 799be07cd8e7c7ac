/*
 * Debounces clicks so that repeated taps within time milliseconds run block once.
 */
package com.video.videochat.ext

import android.view.View
import com.blankj.utilcode.util.ClickUtils

fun <T : View> T.click(time: Long = 600L, block: (T) -> Unit) {
    ClickUtils.applySingleDebouncing(this, time) {
        block(it as T)
    }
}
