/*
 * Makes the view clickable again after TestInstructionsClickListener's 1.5-second lockout.
 */
package com.prilelor.newenergyandroid.ui.activity.charge

import android.view.View

class TestInstructionsClickRunnable(private val clickedView: View) : Runnable {
    override fun run() {
        clickedView.isClickable = true
    }
}
