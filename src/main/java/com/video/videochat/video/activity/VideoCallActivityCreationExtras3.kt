/*
 * Yields CreationExtras for view model creation: the supplied producer's result if present, else
 * the activity's default extras.
 */
package com.video.videochat.video.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class VideoCallActivityCreationExtras3(private val extrasProducer: (() -> CreationExtras?)?,
                                       private val thisViewModels: ComponentActivity) : Function0<CreationExtras> {
    /**
     * Both a null producer and a null result from it fall back to the defaults.
     */
    override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: thisViewModels.defaultViewModelCreationExtras
}
