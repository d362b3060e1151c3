package com.prilelor.newenergyandroid.ui.activity.settlement

import android.view.View

/**
 * Makes the view clickable again after RealAmountToggleListener's 1500 ms lockout.
 */
internal class RealAmountReenableRunnable(private val view: View) : Runnable {
    override fun run() {
        view.isClickable = true
    }
}
