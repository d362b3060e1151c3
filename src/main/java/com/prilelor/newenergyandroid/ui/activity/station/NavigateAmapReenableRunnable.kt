/*
 * Makes the view clickable again once NavigateAmapClickListener's 1.5 second delay has passed.
 */
package com.prilelor.newenergyandroid.ui.activity.station

import android.view.View

/**
 * 导航点击动作复位 Runnable
 */
class NavigateAmapReenableRunnable(private val clickedView: View) : Runnable {

    override fun run() {
        clickedView.isClickable = true
    }
}
