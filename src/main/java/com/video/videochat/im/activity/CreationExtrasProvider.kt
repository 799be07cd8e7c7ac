/*
 * Supplies CreationExtras for ViewModel creation. It uses the given producer's result when both
 * the producer and its result are non-null, and otherwise falls back to the activity's default
 * extras.
 */
package com.video.videochat.im.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.functions.Function0

internal class CreationExtrasProvider(
    private val extrasProducer: Function0<CreationExtras?>?,
    private val activity: ComponentActivity
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke()
            ?: activity.defaultViewModelCreationExtras
    }
}
