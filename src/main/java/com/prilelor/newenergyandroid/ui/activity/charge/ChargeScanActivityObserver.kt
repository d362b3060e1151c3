/*
 * Adapts a lambda into an Observer that forwards each changed value to it; equality and hashing
 * come from the wrapped function.
 */
package com.prilelor.newenergyandroid.ui.activity.charge

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class ChargeScanActivityObserver<T>(private val function: (T?) -> Unit) : Observer<T>, FunctionAdapter {

    override fun onChanged(value: T) {
        function.invoke(value)
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun equals(other: Any?): Boolean {
        // Two wrappers around one lambda therefore compare equal, as does any Observer that
        // exposes an equal function delegate.
        if (other is Observer<*> && other is FunctionAdapter) {
            return functionDelegate == other.functionDelegate
        }
        return false
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
