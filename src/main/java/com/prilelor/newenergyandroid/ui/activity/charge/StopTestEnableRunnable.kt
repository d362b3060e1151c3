/*
 * Ends the stop-test view's 1500 ms lock by restoring clickability.
 */
package com.prilelor.newenergyandroid.ui.activity.charge

import android.view.View

class StopTestEnableRunnable(
    private val target: View,
) : Runnable {
    override fun run() {
        target.isClickable = true
    }
}
