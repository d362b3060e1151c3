/*
 * Click listener that expands or collapses the extra order-amount section. It flips the activity's
 * isShowOrderLimit flag, swaps the arrow icon and shows or hides llAccountMore. The view is
 * blocked from further clicks for 1500 ms.
 */
package com.prilelor.newenergyandroid.ui.activity.settlement

import android.view.View
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.extensions.toDrawableRight
import com.zhan.ktwing.ext.gone
import com.zhan.ktwing.ext.visible

class OrderAmountClickListener(
    private val clickedView: View, private val activity: PaymentSettlementActivity
) : View.OnClickListener {
    override fun onClick(v: View?) {
        clickedView.isClickable = false
        val orderSettlementDetail =
            activity.paymentViewModel.orderSettlementLiveData.value?.data
        // While isShowOrderLimit is true the section is hidden, so a click expands it with an up
        // arrow and clears the flag.
        if (activity.isShowOrderLimit) {
            activity.isShowOrderLimit = false
            activity.binding.iconOrderAmount.toDrawableRight(R.drawable.arrow_up)
            activity.binding.llAccountMore.visible()
        } else {
            activity.isShowOrderLimit = true
            activity.binding.iconOrderAmount.toDrawableRight(R.drawable.arrow_down)
            activity.binding.llAccountMore.gone()
        }
        clickedView.postDelayed({ clickedView.isClickable = true }, 1500)
    }
}
