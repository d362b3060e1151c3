/*
 * Adapts a plain lambda to a LiveData Observer, forwarding every value unchanged, null included.
 */
package com.prilelor.newenergyandroid.ui.activity.nic.address

import androidx.lifecycle.Observer

class ChoiceDeviceAddressObserver(private val function: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        function.invoke(t)
    }
}
