/*
 * When invoked, supplies the given activity's default ViewModelProvider.Factory, read from the
 * activity on each call.
 */
package com.video.videochat.home.activity

public class CoinVipGiftActivityViewModelFactory1(private val activity: androidx.activity.ComponentActivity) :
Function0<androidx.lifecycle.ViewModelProvider.Factory> {
  override  fun invoke() : androidx.lifecycle.ViewModelProvider.Factory  = activity.defaultViewModelProviderFactory
}
