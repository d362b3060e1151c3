/*
 * Expands or collapses the llAction panel under the real amount row of the payment screen. It
 * tracks the state in the activity's isShowLimitA flag and swaps the arrow on txvRealAmount to
 * match.
 */
package com.prilelor.newenergyandroid.ui.activity.settlement

import android.view.View
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.extensions.toDrawableRight
import com.zhan.ktwing.ext.gone
import com.zhan.ktwing.ext.visible

class RealAmountClickListener(
    private val target: View,
    private val activity: PaymentGoActivity
) : View.OnClickListener {

    override fun onClick(v: View?) {
        target.isClickable = false
        // When the flag is true the panel is hidden, so the tap shows it with an up arrow;
        // otherwise the tap hides it with a down arrow.
        if (activity.isShowLimitA) {
            activity.isShowLimitA = false
            activity.binding.txvRealAmount.toDrawableRight(R.drawable.arrow_up)
            activity.binding.llAction.visible()
        } else {
            activity.isShowLimitA = true
            activity.binding.txvRealAmount.toDrawableRight(R.drawable.arrow_down)
            activity.binding.llAction.gone()
        }
        target.postDelayed(RealAmountReenableRunnable(target), 1500L)
    }
}
