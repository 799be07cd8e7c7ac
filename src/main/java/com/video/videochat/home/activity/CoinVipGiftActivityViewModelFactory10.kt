/*
 * Each invocation returns the default ViewModelProvider.Factory of the given activity, fetched
 * fresh rather than cached.
 */
package com.video.videochat.home.activity

public class CoinVipGiftActivityViewModelFactory10(private val activity: androidx.activity.ComponentActivity) :
Function0<androidx.lifecycle.ViewModelProvider.Factory> {
  override  fun invoke() : androidx.lifecycle.ViewModelProvider.Factory  = activity.defaultViewModelProviderFactory
}
