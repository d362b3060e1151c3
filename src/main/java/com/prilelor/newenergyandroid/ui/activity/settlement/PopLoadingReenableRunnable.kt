/*
 * Makes the view clickable again after PopLoadingClickListener's 1.5-second delay.
 */
package com.prilelor.newenergyandroid.ui.activity.settlement

import android.view.View

class PopLoadingReenableRunnable(
    private val target: View
) : Runnable {

    override fun run() {
        target.isClickable = true
    }
}
