/*
 * Adapts a Kotlin function to a lifecycle Observer, and onChanged hands each value straight to
 * that function. getFunctionDelegate exposes the wrapped function, and hashCode also uses it so
 * that it agrees with the equality rule below.
 */
package com.prilelor.newenergyandroid.ui.activity.station

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver<T>(
    private val function: (T) -> Unit
) : Observer<T>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(r: T) {
        function(r)
    }

    // Two adapters are equal when they wrap the same function
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter &&
            getFunctionDelegate() == other.getFunctionDelegate()

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
