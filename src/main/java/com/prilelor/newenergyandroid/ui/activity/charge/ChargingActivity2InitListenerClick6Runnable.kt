package com.prilelor.newenergyandroid.ui.activity.charge

import android.view.View

/**
 * Re-enables the car list view after its 1500 ms lock.
 */
class ChargingActivity2InitListenerClick6Runnable(
    private val target: View,
) : Runnable {
    override fun run() {
        target.isClickable = true
    }
}
