/*
 * Tap handler that turns the view's clickability off, calls the activity's toTrickleCharge, and
 * re-enables it via TrickleChargeClickEnabler 1500 ms later.
 */
package com.prilelor.newenergyandroid.ui.activity.nic.setting

import android.view.View

/**
 * 点击涓流充电
 */
class TrickleChargeClickListener(private val clickedView: View, private val activity: PileSettingActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        clickedView.isClickable = false
        activity.toTrickleCharge()
        clickedView.postDelayed(TrickleChargeClickEnabler(clickedView), 1500)
    }
}
