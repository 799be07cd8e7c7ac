/*
 * Exposes the activity's default ViewModelProvider.Factory as a no-argument function, read from
 * the activity each time it is invoked.
 */
package com.video.videochat.video.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class VideoCallActivityDefaultFactory7(private val thisViewModels: ComponentActivity) :
    Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory = thisViewModels.defaultViewModelProviderFactory
}
