/*
 * Passes each LiveData value to the wrapped lambda. Equality and hashing use that lambda, so two
 * observers wrapping the same lambda instance compare equal, as does any FunctionAdapter observer
 * delegating to it.
 */
package com.prilelor.newenergyandroid.ui.fragment

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

/**
 * Adapts a lambda to a LiveData observer.
 */
internal class LambdaObserver<T>(private val function: (T?) -> Unit) : Observer<T>,
    FunctionAdapter {

    override fun onChanged(value: T) {
        function(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) {
            functionDelegate == other.functionDelegate
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
