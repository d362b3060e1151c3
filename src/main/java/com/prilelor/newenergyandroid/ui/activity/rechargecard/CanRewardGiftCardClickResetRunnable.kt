/*
 * Makes the held view clickable again when the listener's delayed post runs.
 */
package com.prilelor.newenergyandroid.ui.activity.rechargecard

import android.view.View

class CanRewardGiftCardClickResetRunnable(private val targetView: View) : Runnable {
    override fun run() {
        targetView.isClickable = true
    }
}
