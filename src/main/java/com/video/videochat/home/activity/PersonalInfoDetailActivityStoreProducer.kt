/*
 * Returns the activity's own ViewModelStore on each call, so ViewModels obtained through it share
 * the activity's lifecycle.
 */
package com.video.videochat.home.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.functions.Function0

class PersonalInfoDetailActivityStoreProducer(
    private val activity: ComponentActivity
) :
    Function0<ViewModelStore> {
    override fun invoke() = activity.viewModelStore
}
