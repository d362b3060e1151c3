/*
 * When tapped, clears the activity's actionPay flag and dismisses its popup, then ignores further
 * taps on the view for 1.5 seconds.
 */
package com.prilelor.newenergyandroid.ui.activity.settlement

import android.view.View

class PopLoadingClickListener(
    private val target: View,
    private val activity: PaymentGoActivity
) : View.OnClickListener {

    override fun onClick(v: View?) {
        target.isClickable = false
        activity.actionPay = false
        activity.popup.dismiss()

        target.postDelayed(PopLoadingReenableRunnable(target), 1500L)
    }
}
