package com.prilelor.newenergyandroid.ui.activity.station

import androidx.lifecycle.Observer

/**
 * Passes every change to the wrapped function.
 */
class StationDetailObserver(private val observe: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        observe.invoke(t)
    }

    // Two adapters are equal when they wrap the same function
    override fun equals(other: Any?): Boolean =
        other is StationDetailObserver && observe == other.observe

    /**
     * Hashes the wrapped function, in line with equals.
     */
    override fun hashCode(): Int = observe.hashCode()
}
