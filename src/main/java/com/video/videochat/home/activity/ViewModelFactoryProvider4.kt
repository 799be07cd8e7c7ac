/*
 * Returns the activity's default ViewModelProvider.Factory on each call, giving view model
 * construction the factory to use.
 */
package com.video.videochat.home.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

private class ViewModelFactoryProvider4(private val activity: ComponentActivity):Function0<ViewModelProvider.Factory>{
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
