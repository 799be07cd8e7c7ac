/*
 * Wraps access to the activity's ViewModelStore in a zero-argument function, so lookups through it
 * stay scoped to that activity.
 */
package com.video.videochat.im.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class ChatMessageStoreProducer8(
    private val activity: ComponentActivity,
) : Lambda<ViewModelStore>(0), Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
