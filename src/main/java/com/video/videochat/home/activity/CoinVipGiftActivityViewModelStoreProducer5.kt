/*
 * Returns the activity's own ViewModelStore, so view models obtained through it belong to that
 * activity's store.
 */
package com.video.videochat.home.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class CoinVipGiftActivityViewModelStoreProducer5(
    private val activity: ComponentActivity
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
