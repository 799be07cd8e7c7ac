/*
 * Keeps one process-wide foreground flag, set true by the start callback and false by the stop
 * callback of the owner it observes.
 */
package com.video.basemodel.ext.lifecycle

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Observes the whole process (registered by BaseApp): mAppForeground is true while any activity
 * of the app is started.
 */
object KtxAppLifeObserver : DefaultLifecycleObserver {
    var mAppForeground = false

    override fun onStart(owner: LifecycleOwner) {
        mAppForeground = true
    }

    override fun onStop(owner: LifecycleOwner) {
        mAppForeground = false
    }
}
