/*
 * Locks the stop-test view, calls the activity's toStopTest, and makes it clickable again after
 * 1500 ms.
 */
package com.prilelor.newenergyandroid.ui.activity.charge

import android.view.View

class StopTestClickListener(
    private val target: View,
    private val activity: ChargingActivity2,
) : View.OnClickListener {
    override fun onClick(v: View) {
        target.isClickable = false
        activity.toStopTest()
        target.postDelayed(StopTestEnableRunnable(target), 1500)
    }
}
