/*
 * Supplies the CreationExtras used when a view model is created for a ComponentActivity.
 */
package com.video.videochat.home.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class CoinVipGiftActivityCreationExtrasProducer3(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        val extras = extrasProducer?.invoke()
        // A null producer, or one that returns null, falls back to the activity's default extras.
        if (extras != null) return extras
        return activity.defaultViewModelCreationExtras
    }
}
