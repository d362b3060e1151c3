/*
 * Posted runnable that restores a view's clickability after a tap lock.
 */
package com.prilelor.newenergyandroid.ui.activity.charge

import android.view.View

class ResetClickableRunnable(private val clickedView: View) : Runnable {
    override fun run() {
        clickedView.isClickable = true
    }
}
