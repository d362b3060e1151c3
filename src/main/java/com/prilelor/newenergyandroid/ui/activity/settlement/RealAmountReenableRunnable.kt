/*
 * Makes the view clickable again after RealAmountClickListener's 1.5-second delay.
 */
package com.prilelor.newenergyandroid.ui.activity.settlement

import android.view.View

class RealAmountReenableRunnable(
    private val target: View
) : Runnable {

    override fun run() {
        target.isClickable = true
    }
}
