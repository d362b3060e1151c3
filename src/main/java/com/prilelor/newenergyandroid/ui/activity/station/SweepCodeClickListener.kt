/*
 * Hands the tap to the activity's toSweepCode, then re-enables the tapped view 1.5 seconds later
 * through SweepCodeReenableRunnable.
 */
package com.prilelor.newenergyandroid.ui.activity.station

import android.view.View

/**
 * 扫码点击监听
 */
class SweepCodeClickListener(private val clickedView: View, private val activity: StationDetailActivity) :
    View.OnClickListener {

    override fun onClick(view: View) {
        clickedView.isClickable = false
        activity.toSweepCode()
        clickedView.postDelayed(SweepCodeReenableRunnable(clickedView), 1500L)
    }
}
