/*
 * Makes the chart view clickable again after its 1500 ms lock.
 */
package com.prilelor.newenergyandroid.ui.activity.charge

import android.view.View

class ChargeChartEnableRunnable(
    private val target: View,
) : Runnable {
    override fun run() {
        target.isClickable = true
    }
}
