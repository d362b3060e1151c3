/*
 * Expands or collapses llActionB below the charging-power row, keeping the state in the activity's
 * isShowLimitB flag and swapping the row's arrow; view is disabled and
 * ChargingPowerReenableRunnable is posted on it after 1.5 seconds.
 */
package com.prilelor.newenergyandroid.ui.activity.settlement

import android.view.View
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.extensions.toDrawableRight
import com.zhan.ktwing.ext.gone
import com.zhan.ktwing.ext.visible

internal class ChargingPowerToggleListener(
    private val view: View,
    private val activity: PaymentSuccessfulActivity
) : View.OnClickListener {
    override fun onClick(v: View) {
        view.isClickable = false
        // True means the section is collapsed, so this branch expands it and shows an up arrow.
        if (activity.isShowLimitB) {
            activity.isShowLimitB = false
            activity.binding.txvChargingPower.toDrawableRight(R.drawable.arrow_up)
            activity.binding.llActionB.visible()
        } else {
            activity.isShowLimitB = true
            activity.binding.txvChargingPower.toDrawableRight(R.drawable.arrow_down)
            activity.binding.llActionB.gone()
        }
        view.postDelayed(ChargingPowerReenableRunnable(view), 1500L)
    }
}
