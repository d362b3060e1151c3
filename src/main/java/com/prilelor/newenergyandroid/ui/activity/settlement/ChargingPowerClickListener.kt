/*
 * Shows or hides the llActionB panel on the payment screen each time the charging power row is
 * tapped, and swaps the arrow on txvChargingPower to match. The tapped view stays unclickable for
 * 1.5 seconds, then ChargingPowerReenableRunnable turns it back on.
 */
package com.prilelor.newenergyandroid.ui.activity.settlement

import android.view.View
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.extensions.toDrawableRight
import com.zhan.ktwing.ext.gone
import com.zhan.ktwing.ext.visible

class ChargingPowerClickListener(
    private val target: View,
    private val activity: PaymentGoActivity
) : View.OnClickListener {

    override fun onClick(v: View?) {
        target.isClickable = false
        // In this listener, a true isShowLimitB means the panel is hidden, so the tap shows it
        // with an up arrow and clears the flag.
        if (activity.isShowLimitB) {
            activity.isShowLimitB = false
            activity.binding.txvChargingPower.toDrawableRight(R.drawable.arrow_up)
            activity.binding.llActionB.visible()
        } else {
            activity.isShowLimitB = true
            activity.binding.txvChargingPower.toDrawableRight(R.drawable.arrow_down)
            activity.binding.llActionB.gone()
        }
        // This posted runnable is the only thing that makes the view clickable again.
        target.postDelayed(ChargingPowerReenableRunnable(target), 1500L)
    }
}
