/*
 * Ends the close listener's 1500 ms lock by making the held view clickable again.
 */
package com.prilelor.newenergyandroid.ui.activity.charge

import android.view.View

class CarChoiceCloseEnableRunnable(
    private val target: View,
) : Runnable {
    override fun run() {
        target.isClickable = true
    }
}
