/*
 * Wraps a lambda as a lifecycle Observer that passes each value straight through.
 */
package com.prilelor.newenergyandroid.ui.fragment

import androidx.lifecycle.Observer

class FunctionObserver(private val function: (it: Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        function.invoke(value)
    }
}
