package com.prilelor.newenergyandroid.ui.activity.rechargecard

import android.view.View

/**
 * Makes the held view clickable again once the 1500 ms delay elapses.
 */
class ObtainRechargeCardClickResetRunnable(private val targetView: View) : Runnable {
    override fun run() {
        targetView.isClickable = true
    }
}
