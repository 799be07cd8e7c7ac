/*
 * Adapts a one-argument function into an androidx Observer. Each value given to onChanged is
 * passed straight to that function, which getFunctionDelegate also returns.
 */
package com.video.videochat.home.activity

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class CoinVipGiftActivitySamAndroidxLifecycleObserver0(`function`: kotlin.Function1<kotlin.Any?, kotlin.Unit>) :
Observer<kotlin.Any?>,FunctionAdapter {
  private  val `function`: kotlin.Function1<kotlin.Any?, kotlin.Unit> = `function`
  final override fun getFunctionDelegate(): kotlin.Function<*> = `function`
  public override  fun onChanged(value: kotlin.Any?): Unit = `function`(value)
  /**
   * Two adapters are equal when the other is both an Observer and a FunctionAdapter and their
   * wrapped functions are equal. hashCode hashes that same function, so the two stay consistent.
   */
  public override  fun equals(other: kotlin.Any?): kotlin.Boolean =
      if (other is Observer<*> && other is FunctionAdapter)
      functionDelegate == other.functionDelegate else
      false
  public override  fun hashCode(): kotlin.Int = functionDelegate.hashCode()
}
