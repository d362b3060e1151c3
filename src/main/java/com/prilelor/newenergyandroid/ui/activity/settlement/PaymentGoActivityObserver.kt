/*
 * Wraps a lambda as a LiveData Observer, forwarding each changed value, null included, to it.
 */
package com.prilelor.newenergyandroid.ui.activity.settlement

import androidx.lifecycle.Observer

class PaymentGoActivityObserver(private val function: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(o: Any?) {
        function(o)
    }
}
