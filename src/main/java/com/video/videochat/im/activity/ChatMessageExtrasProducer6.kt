/*
 * Presents CreationExtras as a zero-argument function for a ViewModel lookup. It prefers the
 * supplied producer over the activity's defaults.
 */
package com.video.videochat.im.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class ChatMessageExtrasProducer6(
    private val extrasProducer: Function0<CreationExtras>?,
    private val activity: ComponentActivity,
) : Lambda<CreationExtras>(0), Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        // The Elvis branch is reached only when extrasProducer is null; a supplied producer's
        // result is always returned as is.
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
