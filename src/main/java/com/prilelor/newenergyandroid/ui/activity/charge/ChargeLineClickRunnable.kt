/*
 * Makes the view clickable again after ChargeLineClickListener's 1.5-second delay.
 */
package com.prilelor.newenergyandroid.ui.activity.charge

import android.view.View

class ChargeLineClickRunnable(private val clickedView: View) : Runnable {
    override fun run() {
        clickedView.isClickable = true
    }
}
