/*
 * Returns the activity's default ViewModelProvider.Factory each time it is asked, for lazy
 * ViewModel creation.
 */
package com.video.videochat.im.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.functions.Function0

internal class SecondViewModelFactoryProvider(private val activity: ComponentActivity) :
    Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
