/*
 * When invoked, returns the given activity's ViewModelStore, read from the activity on every call.
 */
package com.video.videochat.home.activity

public class CoinVipGiftActivityViewModelStore11(private val activity: androidx.activity.ComponentActivity) :
Function0<androidx.lifecycle.ViewModelStore> {
  override  fun invoke() : androidx.lifecycle.ViewModelStore  = activity.viewModelStore
}
