/*
 * Each invoke returns the given activity's defaultViewModelProviderFactory, read at call time, for
 * code that expects a factory supplier function.
 */
package com.video.videochat.home.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

private class ViewModelFactoryProvider2(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
