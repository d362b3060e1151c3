/*
 * Wraps a Kotlin function as a LiveData Observer, passing each onChanged value to it. Equality and
 * hashing follow the wrapped function, so two adapters around one function count as the same
 * observer.
 */
package com.prilelor.newenergyandroid.ui.activity.charge

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class ChargingActivity2ObserverAdapter(
    private val function: (Any?) -> Unit,
) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(it: Any?) {
        function.invoke(it)
    }

    // Adapters are equal when they wrap the same function
    override fun equals(other: Any?): Boolean {
        // Any other object, including an Observer that is not a FunctionAdapter, is never equal.
        return if (other is Observer<*> && other is FunctionAdapter) {
            functionDelegate == other.functionDelegate
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        // Hashes the wrapped function so the result agrees with equals.
        return functionDelegate.hashCode()
    }
}
