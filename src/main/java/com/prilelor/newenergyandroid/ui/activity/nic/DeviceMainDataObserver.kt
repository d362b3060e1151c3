/*
 * Observer of Boolean changes that ignores every value it receives.
 */
package com.prilelor.newenergyandroid.ui.activity.nic

import androidx.lifecycle.Observer

internal object DeviceMainDataObserver : Observer<Boolean> {

    override fun onChanged(t: Boolean) {
    }
}
