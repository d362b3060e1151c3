/*
 * Makes the view clickable again once SweepCodeClickListener's 1.5 second delay has passed.
 */
package com.prilelor.newenergyandroid.ui.activity.station

import android.view.View

/**
 * 扫码点击动作复位 Runnable
 */
class SweepCodeReenableRunnable(private val clickedView: View) : Runnable {

    override fun run() {
        clickedView.isClickable = true
    }
}
