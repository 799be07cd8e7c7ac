/*
 * Adapts a plain Kotlin function into an androidx Observer, passing every changed value straight
 * to that function.
 */
package com.video.videochat.home.activity

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

private class ObserverAdapter(private val function: (Any?) -> Unit):Observer<Any?>,FunctionAdapter
{
    override fun onChanged(t: Any?) {
        function.invoke(t)
    }

    // Equal only to another Observer that is also a FunctionAdapter wrapping an equal function, so
    // duplicate wrappers match.
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> &&
                other is FunctionAdapter && functionDelegate == other.functionDelegate
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }

    override fun getFunctionDelegate(): Function<*> = function
}
