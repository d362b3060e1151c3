/*
 * Wraps lambda f as a LiveData Observer, forwarding each value unchanged.
 */
package com.prilelor.newenergyandroid.ui.activity.settlement

import androidx.lifecycle.Observer

internal class ResourceObserver<T>(private val f: (T) -> Unit) : Observer<T> {
    override fun onChanged(value: T) {
        f(value)
    }
}
