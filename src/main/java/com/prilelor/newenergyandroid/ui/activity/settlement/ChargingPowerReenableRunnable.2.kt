package com.prilelor.newenergyandroid.ui.activity.settlement

import android.view.View

/**
 * Makes the view clickable again after ChargingPowerToggleListener's 1500 ms lockout.
 */
internal class ChargingPowerReenableRunnable(private val view: View) : Runnable {
    override fun run() {
        view.isClickable = true
    }
}
