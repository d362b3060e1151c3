/*
 * Re-enables the test-sheet dismiss button once its 1500 ms lock ends.
 */
package com.prilelor.newenergyandroid.ui.activity.charge

import android.view.View

class ShowChoiceTestResetRunnable(private val clickedView: View) : Runnable {
    override fun run() {
        clickedView.isClickable = true
    }
}
