/*
 * Makes the view clickable again after SafeServiceClickListener's 1.5-second lockout.
 */
package com.prilelor.newenergyandroid.ui.activity.charge

import android.view.View

class SafeServiceClickRunnable(private val clickedView: View) : Runnable {
    override fun run() {
        clickedView.isClickable = true
    }
}
