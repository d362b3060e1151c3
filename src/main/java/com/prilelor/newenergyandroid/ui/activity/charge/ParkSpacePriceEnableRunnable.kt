/*
 * Unlocks the parking-price view after the 1500 ms delay.
 */
package com.prilelor.newenergyandroid.ui.activity.charge

import android.view.View

class ParkSpacePriceEnableRunnable(
    private val target: View,
) : Runnable {
    override fun run() {
        target.isClickable = true
    }
}
