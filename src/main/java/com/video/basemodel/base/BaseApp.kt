/*
 * A subclass that overrides onCreate must call super first, so that Ktx.app and the store are
 * ready before its own setup.
 */
package com.video.basemodel.base

import android.app.Application
import androidx.lifecycle.ProcessLifecycleOwner
import com.tencent.mmkv.MMKV
import com.video.basemodel.ext.lifecycle.KtxAppLifeObserver

/**
 * Base application of the app: publishes the application through Ktx, starts the key-value store
 * before anything reads a stored value, and follows the process's foreground state.
 */
open class BaseApp : Application() {
    override fun onCreate() {
        super.onCreate()
        // This is assigned before anything else, so code run by the next calls can already use
        // Ktx.app.
        Ktx.app = this
        MMKV.initialize(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(KtxAppLifeObserver)
    }
}
