/*
 * Expands or collapses the test failure cause text on the payment screen when tapped. It swaps the
 * arrow on iconTestResult to match and keeps the state in the activity's isShowLimit flag.
 */
package com.prilelor.newenergyandroid.ui.activity.settlement

import android.view.View
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.extensions.toDrawableRight
import com.zhan.ktwing.ext.gone
import com.zhan.ktwing.ext.visible

// 测试失败
class FailCauseClickListener(
    private val target: View,
    private val activity: PaymentGoActivity
) : View.OnClickListener {

    override fun onClick(v: View?) {
        target.isClickable = false

        activity.binding.txvTestFailCause.text.toString().apply {
            // With no cause text the tap changes nothing, although the view is still disabled for
            // 1.5 seconds.
            if (isNotEmpty()) {
                // A true flag means the cause is hidden; the tap shows it and clears the flag.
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
        }

        target.postDelayed(FailCauseReenableRunnable(target), 1500L)
    }
}
