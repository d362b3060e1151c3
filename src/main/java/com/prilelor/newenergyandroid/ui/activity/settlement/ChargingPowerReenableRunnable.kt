/*
 * Makes the view clickable again once the delay posted by ChargingPowerClickListener has elapsed.
 */
package com.prilelor.newenergyandroid.ui.activity.settlement

import android.view.View

class ChargingPowerReenableRunnable(
    private val target: View
) : Runnable {

    override fun run() {
        target.isClickable = true
    }
}
