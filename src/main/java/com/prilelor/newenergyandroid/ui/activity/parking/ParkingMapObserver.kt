/*
 * LiveData observer that forwards each change to a wrapped function; equality and hash code both
 * follow that function.
 */
package com.prilelor.newenergyandroid.ui.activity.parking

import androidx.lifecycle.Observer

class ParkingMapObserver constructor(private val function: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(any: Any?) {
        function.invoke(any)
    }

    // Observers wrapping the same function are considered equal
    override fun equals(other: Any?): Boolean {
        return other is ParkingMapObserver && function == other.function
    }

    override fun hashCode(): Int {
        // Matches equals, so equal observers give the same hash code.
        return function.hashCode()
    }
}
