/*
 * Click handler that calls toChooseCoupon on the activity and then keeps the view unclickable for
 * 1500 ms to ignore repeated taps.
 */
package com.prilelor.newenergyandroid.ui.activity.charge

import android.view.View

internal class ToChooseCouponClickListener(
    private val view: View,
    private val target: TestBuyActivity
) : View.OnClickListener {
    override fun onClick(v: View?) {
        view.isClickable = false
        target.toChooseCoupon()
        view.postDelayed(
            ToChooseCouponEnableRunnable(view),
            1500
        )
    }
}
