/*
 * Restores clicks on the view after ReportListClickListener's 1500 ms block.
 */
package com.prilelor.newenergyandroid.ui.activity.charge

import android.view.View

internal class ReportListEnableRunnable(
    private val view: View
) : Runnable {
    override fun run() {
        view.isClickable = true
    }
}
