/*
 * Re-enables a view's clicks once the confirm button's 1500 ms lock expires.
 */
package com.prilelor.newenergyandroid.ui.activity.charge

import android.view.View

class ChoiceTestConfirmResetRunnable(private val clickedView: View) : Runnable {
    override fun run() {
        clickedView.isClickable = true
    }
}
