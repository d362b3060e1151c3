/*
 * Wraps a Kotlin function as a LiveData Observer that passes each emitted value to that function.
 */
package com.prilelor.newenergyandroid.ui.activity.pay

import androidx.lifecycle.Observer

import kotlin.jvm.internal.FunctionAdapter

internal class CashierLiveDataObserver(val function: Function1<Any?, Unit>) : Observer<Any?>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    /**
     * Equality and hash follow the wrapped function, so two adapters around the same function
     * compare as equal.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

}
