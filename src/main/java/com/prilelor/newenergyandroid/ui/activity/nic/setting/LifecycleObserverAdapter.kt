/*
 * Passes each value from onChanged straight to the wrapped Kotlin function.
 */
package com.prilelor.newenergyandroid.ui.activity.nic.setting

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Класс-обертка функции в интерфейс Observer
 */
internal class LifecycleObserverAdapter<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {

    override fun onChanged(value: T) = function(value)

    /**
     * Equality goes by wrapped function, so a new adapter around the same lambda matches an
     * earlier one; hashCode follows the function to stay consistent.
     */
    override fun equals(other: Any?) = other is Observer<*> &&
            other is FunctionAdapter && function == other.getFunctionDelegate()

    override fun hashCode() = function.hashCode()

    override fun getFunctionDelegate(): Function<*> = function
}
