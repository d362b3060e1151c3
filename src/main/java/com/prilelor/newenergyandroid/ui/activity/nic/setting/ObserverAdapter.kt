/*
 * Wraps a one-argument Kotlin function as a LiveData Observer and passes each changed value
 * straight to that function. Equality and hash code both come from the wrapped function. Two
 * adapters around the same function therefore compare equal, while an object that is not both an
 * Observer and a FunctionAdapter never does.
 */
package com.prilelor.newenergyandroid.ui.activity.nic.setting

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionAdapter

internal class ObserverAdapter(val function: Function1<Any?, Unit>) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    override fun equals(other: Any?): Boolean {
        val isObserver = other is Observer<*>
        val isFunctionAdapter = other is FunctionAdapter
        val otherKFunction = isObserver && isFunctionAdapter
        if (!otherKFunction) return false
        return getFunctionDelegate() == (other as FunctionAdapter).getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
