/*
 * Makes the station-name view clickable again after the 1500 ms lock.
 */
package com.prilelor.newenergyandroid.ui.activity.charge

import android.view.View

class StationNameEnableRunnable(
    private val target: View,
) : Runnable {
    override fun run() {
        target.isClickable = true
    }
}
