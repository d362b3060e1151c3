/*
 * Runnable that makes the held view clickable again; WithdrawalNuClickListener posts it after a
 * 1500 ms delay.
 */
package com.prilelor.newenergyandroid.ui.dialog

import android.view.View

class WithdrawalNuEnableClickRunnable(private val clickView: View) : Runnable {
    override fun run() {
        clickView.setClickable(true)
    }
}
