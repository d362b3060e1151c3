/*
 * Closes the parking map activity on click, disabling the view and re-enabling it 1500 ms later
 * through FinishClickEnabler.
 */
package com.prilelor.newenergyandroid.ui.activity.parking

import android.view.View

class FinishClickListener constructor(
    private val target: View,
    private val activity: ParkingMapActivity
) :
    View.OnClickListener {
    override fun onClick(it: View) {
        target.isClickable = false
        activity.finish()
        target.postDelayed(FinishClickEnabler(target), 1500)
    }
}
