/*
 * Asks the activity to show customer contact, then re-enables the tapped view 1.5 seconds later
 * through ShowCustomerReenableRunnable.
 */
package com.prilelor.newenergyandroid.ui.activity.station

import android.view.View

/**
 * 显示联系客服点击监听
 */
class ShowCustomerClickListener(private val clickedView: View, private val activity: StationDetailActivity) :
    View.OnClickListener {

    override fun onClick(view: View) {
        clickedView.isClickable = false
        activity.showCustomer()
        clickedView.postDelayed(ShowCustomerReenableRunnable(clickedView), 1500L)
    }
}
