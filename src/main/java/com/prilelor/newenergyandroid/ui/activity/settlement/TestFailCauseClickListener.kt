/*
 * Click listener that expands or collapses the test failure cause text and its arrow icon. The
 * view is blocked from further clicks for 1500 ms.
 */
package com.prilelor.newenergyandroid.ui.activity.settlement

import android.text.TextUtils
import android.view.View
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.extensions.toDrawableRight
import com.zhan.ktwing.ext.gone
import com.zhan.ktwing.ext.visible

class TestFailCauseClickListener(
    private val clickedView: View, private val activity: PaymentSettlementActivity
) : View.OnClickListener {
    override fun onClick(v: View?) {
        clickedView.isClickable = false
        // Only toggle when there is a failure cause to show
        if (!TextUtils.isEmpty(activity.binding.txvTestFailCause.text.toString())) {
            // While isShowLimit is true the cause is hidden, so a click shows it with an up arrow
            // and clears the flag; otherwise it collapses it again.
            if (activity.isShowLimit) {
                activity.isShowLimit = false
                activity.binding.iconTestResult.toDrawableRight(R.drawable.arrow_up)
                activity.binding.txvTestFailCause.visible()
            } else {
                activity.isShowLimit = true
                activity.binding.iconTestResult.toDrawableRight(R.drawable.arrow_down)
                activity.binding.txvTestFailCause.gone()
            }
        }
        // This runs even when the cause is empty, so the view never stays unclickable.
        clickedView.postDelayed({ clickedView.isClickable = true }, 1500)
    }
}
