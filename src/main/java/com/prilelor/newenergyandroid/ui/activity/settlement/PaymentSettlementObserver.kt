package com.prilelor.newenergyandroid.ui.activity.settlement

import androidx.lifecycle.Observer

/**
 * Observer that forwards LiveData changes to a function
 */
class PaymentSettlementObserver(val function: (value: Any?) -> Unit) : Observer<Any?> {

    override fun onChanged(value: Any?) {

        function(value)
    }

    // Observers wrapping the same function are equal
    override fun equals(other: Any?): Boolean {
        // LiveData looks observers up by equals, so a new wrapper of the same function matches the
        // registered one.
        return other is PaymentSettlementObserver && function == other.function
    }

    /**
     * Kept consistent with equals.
     */
    override fun hashCode(): Int {
        return function.hashCode()
    }
}
