/*
 * Hands back the activity's default ViewModel factory each time it is invoked, wherever a
 * Function0 factory producer is expected.
 */
package com.video.videochat.home.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.functions.Function0

class PersonalInfoDetailActivityDefaultFactoryProducer(
    private val activity: ComponentActivity
) :
    Function0<ViewModelProvider.Factory> {
    override fun invoke() = activity.defaultViewModelProviderFactory

}
