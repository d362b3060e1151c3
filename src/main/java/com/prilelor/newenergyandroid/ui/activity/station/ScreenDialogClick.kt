/*
 * Click handler that calls the activity's showScreenDialog, then ignores taps on clickedView for
 * 1500 ms until ScreenDialogClickReset makes it clickable again.
 */
package com.prilelor.newenergyandroid.ui.activity.station

import android.view.View

internal class ScreenDialogClick(
    private val clickedView: View,
    private val activity: TestReportListActivity
) : View.OnClickListener {

    override fun onClick(v: View) {
        clickedView.isClickable = false
        activity.showScreenDialog()
        clickedView.postDelayed(
            ScreenDialogClickReset(clickedView),
            1500
        )
    }
}
