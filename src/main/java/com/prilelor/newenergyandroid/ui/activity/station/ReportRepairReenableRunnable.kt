/*
 * Makes the view clickable again once ReportRepairClickListener's 1.5 second delay has passed.
 */
package com.prilelor.newenergyandroid.ui.activity.station

import android.view.View

/**
 * 报修点击动作复位 Runnable
 */
class ReportRepairReenableRunnable(private val clickedView: View) : Runnable {

    override fun run() {
        clickedView.isClickable = true
    }
}
