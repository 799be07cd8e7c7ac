/*
 * Wraps a plain function as a LiveData Observer and forwards each onChanged value to that
 * function.
 */
package com.video.videochat.home.activity

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

@Suppress("UNCHECKED_CAST")
private class LifecycleObserverAdapter(val function: (Any?) -> Unit) : Observer<Any?>,
    FunctionAdapter {

    override fun onChanged(o: Any?) {
        function(o)
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    /**
     * Two adapters are equal when they wrap the same function object, so one function wrapped
     * twice counts as a single observer. hashCode uses the function's hash to stay consistent with
     * this.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) {
            getFunctionDelegate() == other.getFunctionDelegate()
        } else false
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
