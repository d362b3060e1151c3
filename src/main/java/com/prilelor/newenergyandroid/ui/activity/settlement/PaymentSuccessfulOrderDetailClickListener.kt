/*
 * Click handler that starts MyOrderDetailActivity for the activity's order code, blocking further
 * taps on its view for 1500 ms.
 */
package com.prilelor.newenergyandroid.ui.activity.settlement

import android.content.Intent
import android.view.View

import com.prilelor.newenergyandroid.ui.activity.order.MyOrderDetailActivity

private class PaymentSuccessfulOrderDetailClickListener(private val view: View, private val activity: PaymentSuccessfulActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        view.isClickable = false
        activity.startActivity(Intent(activity, MyOrderDetailActivity::class.java).apply {
            putExtra("BUNDLE_ORDER_CODE", activity.orderCode)
        })
        // Re-enabling is posted to the view, so it runs 1500 ms after this handler returns.
        view.postDelayed({ view.isClickable = true }, 1500)
    }
}
