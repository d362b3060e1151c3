/*
 * Wraps a one-argument function as a LiveData Observer that passes each changed value to it, and
 * treats two wrappers as equal when they wrap the same function.
 */
package com.prilelor.newenergyandroid.ui.activity.green

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class LifecycleObserverAdapter(private val function: Function1<Any?, Unit>) : Observer<Any?>,
    FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function
    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    override fun equals(other: Any?): Boolean {
        val thisFunctionDelegate = functionDelegate
        // Only another Observer that is also a FunctionAdapter can match; anything else is
        // unequal.
        return if (other is Observer<*> && other is FunctionAdapter) thisFunctionDelegate == other.functionDelegate else false
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
