/*
 * Returns the activity's default ViewModelProvider.Factory from a zero-argument function that can
 * stand in for a factory producer.
 */
package com.video.videochat.im.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class ChatMessageFactoryProducer7(private val activity: ComponentActivity) : Lambda<ViewModelProvider.Factory>(0),
    Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        // Nothing is cached here; each call asks the activity again.
        return activity.defaultViewModelProviderFactory
    }
}
