/*
 * Makes the view clickable again once StationPhoneClickListener's 1.5 second delay has passed.
 */
package com.prilelor.newenergyandroid.ui.activity.station

import android.view.View

/**
 * 站点电话点击动作复位 Runnable
 */
class StationPhoneReenableRunnable(private val clickedView: View) : Runnable {

    override fun run() {
        clickedView.isClickable = true
    }
}
