/*
 * Exposes the activity's ViewModelStore as a no-argument function, read on each invocation.
 */
package com.video.videochat.video.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class VideoCallActivityViewModelStore2(private val thisViewModels: ComponentActivity) :
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = thisViewModels.viewModelStore
}
