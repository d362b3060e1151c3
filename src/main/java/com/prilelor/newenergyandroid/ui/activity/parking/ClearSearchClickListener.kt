/*
 * Clears the search box and returns the activity to park home mode, blocking repeat clicks for
 * 1500 ms via ClearSearchClickEnabler.
 */
package com.prilelor.newenergyandroid.ui.activity.parking

import android.view.View

class ClearSearchClickListener constructor(
    private val target: View,
    private val activity: ParkingMapActivity
) :
    View.OnClickListener {
    override fun onClick(it: View) {
        target.isClickable = false
        activity.binding.edtSearchWord.setText("")
        activity.changeToParkHomeMode()
        target.postDelayed(ClearSearchClickEnabler(target), 1500)
    }
}
