/*
 * Adapts a lambda into a LiveData Observer that forwards every emitted value, null included.
 */
package com.prilelor.newenergyandroid.ui.activity.charge

import androidx.lifecycle.Observer

internal class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        function(value)
    }
}
