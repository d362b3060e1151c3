/*
 * Makes the view clickable again once StationPhone2ClickListener's 1.5 second delay has passed.
 */
package com.prilelor.newenergyandroid.ui.activity.station

import android.view.View

/**
 * 站点电话2点击动作复位 Runnable
 */
class StationPhone2ReenableRunnable(private val clickedView: View) : Runnable {

    override fun run() {
        clickedView.isClickable = true
    }
}
