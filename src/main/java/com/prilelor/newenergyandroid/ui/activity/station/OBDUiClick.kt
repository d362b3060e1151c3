/*
 * Click handler that calls the activity's showOBDUI, then ignores taps on clickedView for 1500 ms
 * until OBDUiClickReset makes it clickable.
 */
package com.prilelor.newenergyandroid.ui.activity.station

import android.view.View

internal class OBDUiClick(
    private val clickedView: View,
    private val activity: TestReportListActivity
) : View.OnClickListener {

    override fun onClick(v: View) {
        clickedView.isClickable = false
        activity.showOBDUI()
        clickedView.postDelayed(
            OBDUiClickReset(clickedView),
            1500
        )
    }
}
