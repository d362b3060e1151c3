package com.prilelor.newenergyandroid.ui.activity.charge

import android.view.View

class ChargingActivity2InitListenerClick5(
    private val target: View,
    private val activity: ChargingActivity2,
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Taps are ignored until the posted runnable re-enables the view.
        target.isClickable = false
        activity.toStopTest()
        target.postDelayed(ChargingActivity2InitListenerClick5Runnable(target), 1500)
    }
}
