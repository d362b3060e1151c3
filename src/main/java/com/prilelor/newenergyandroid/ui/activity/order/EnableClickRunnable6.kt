package com.prilelor.newenergyandroid.ui.activity.order

import android.view.View

/**
 * Undoes the click lock set by TestReportListener2 after 1500 ms.
 */
class EnableClickRunnable6(private val targetView: View) : Runnable {
    override fun run() {
        targetView.isClickable = true
    }
}
