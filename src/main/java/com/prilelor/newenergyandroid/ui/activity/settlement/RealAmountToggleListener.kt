/*
 * Expands or collapses llAction below the real-amount row, keeping the state in the activity's
 * isShowLimitA flag and swapping the row's arrow; view is disabled and RealAmountReenableRunnable
 * is posted on it after 1.5 seconds.
 */
package com.prilelor.newenergyandroid.ui.activity.settlement

import android.view.View
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.extensions.toDrawableRight
import com.zhan.ktwing.ext.gone
import com.zhan.ktwing.ext.visible

internal class RealAmountToggleListener(
    private val view: View,
    private val activity: PaymentSuccessfulActivity
) : View.OnClickListener {
    override fun onClick(v: View) {
        view.isClickable = false
        val data = activity.paymentViewModel.orderPayFinishLiveData.value?.data
        // True means the section is collapsed, so this branch expands it and shows an up arrow.
        if (activity.isShowLimitA) {
            activity.isShowLimitA = false
            activity.binding.txvRealAmount.toDrawableRight(R.drawable.arrow_up)
            activity.binding.llAction.visible()
        } else {
            activity.isShowLimitA = true
            activity.binding.txvRealAmount.toDrawableRight(R.drawable.arrow_down)
            activity.binding.llAction.gone()
        }
        view.postDelayed(RealAmountReenableRunnable(view), 1500L)
    }
}
