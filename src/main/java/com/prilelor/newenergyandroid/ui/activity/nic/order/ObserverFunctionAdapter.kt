/*
 * Wraps a one-argument function as a LiveData Observer that passes each changed value to it.
 * Equality and hashCode both come from the wrapped function, so two adapters around the same
 * function compare equal, which matters when LiveData looks up an observer to remove it.
 */
package com.prilelor.newenergyandroid.ui.activity.nic.order

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionAdapter

internal class ObserverFunctionAdapter(
    private val function: Function1<Any?, Unit>,
) : Observer<Any?>, FunctionAdapter {

    override fun onChanged(value: Any?) {
        this.function.invoke(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?) =
        other is Observer<*> && other is FunctionAdapter &&
                getFunctionDelegate() == other.getFunctionDelegate()

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
