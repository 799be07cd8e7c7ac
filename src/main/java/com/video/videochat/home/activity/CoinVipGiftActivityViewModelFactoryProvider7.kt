/*
 * Returns the activity's default view model factory on every call, so creation goes through that
 * activity's standard factory.
 */
package com.video.videochat.home.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class CoinVipGiftActivityViewModelFactoryProvider7(
    private val activity: ComponentActivity
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
