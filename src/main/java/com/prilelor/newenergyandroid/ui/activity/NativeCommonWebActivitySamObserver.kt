/*
 * Wraps a Kotlin function as a LiveData Observer that hands each changed value straight to it.
 * equals matches any Observer that is also a FunctionAdapter with an equal delegate, and hashCode
 * uses that delegate too.
 */
package com.prilelor.newenergyandroid.ui.activity

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Wraps a function as a lifecycle [Observer]; equality follows the wrapped function.
 */
internal class NativeCommonWebActivitySamObserver(
    private val function: Function1<in Any?, Unit>,
) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate

    override fun hashCode(): Int =
        functionDelegate.hashCode()

    override fun onChanged(
        t: Any?,
    ) =
        function.invoke(t)

}
