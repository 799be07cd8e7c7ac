/*
 * Adapts a Kotlin function into a LiveData Observer, passing each changed value straight to it.
 */
package com.video.videochat.video.activity

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

private class VideoCallActivityObserver(private val function: (Any) -> Unit) :
    Observer<Any>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function as Function1<Any, Unit>


    override fun onChanged(value: Any) {
        function.invoke(value)
    }

    /**
     * Two wrappers of the same function compare equal, so lookups by observer match a fresh
     * wrapper.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate
    }

    /**
     * Hashes the delegate so it stays consistent with equals.
     */
    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
