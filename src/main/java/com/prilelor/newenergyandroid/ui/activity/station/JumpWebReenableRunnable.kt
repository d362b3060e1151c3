/*
 * Makes the view clickable again once JumpWebClickListener's 1.5 second delay has passed.
 */
package com.prilelor.newenergyandroid.ui.activity.station

import android.view.View

/**
 * 跳转 Web 点击动作复位 Runnable
 */
class JumpWebReenableRunnable(private val clickedView: View) : Runnable {

    override fun run() {
        clickedView.isClickable = true
    }
}
