/*
 * Makes the view clickable again once ShowCustomerClickListener's 1.5 second delay has passed.
 */
package com.prilelor.newenergyandroid.ui.activity.station

import android.view.View

/**
 * 显示联系客服点击动作复位 Runnable
 */
class ShowCustomerReenableRunnable(private val clickedView: View) : Runnable {

    override fun run() {
        clickedView.isClickable = true
    }
}
