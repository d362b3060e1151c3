/*
 * Restores clickability on the anchor view after ChoiceAddCarClickListener's 1500 ms delay.
 */
package com.prilelor.newenergyandroid.ui.activity.parking

import android.view.View

class ChoiceAddCarReEnableRunnable(private val anchor: View) : Runnable {
    override fun run() {
        anchor.isClickable = true
    }
}
