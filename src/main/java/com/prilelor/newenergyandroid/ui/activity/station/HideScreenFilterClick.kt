/*
 * Click handler that hides the screen filter overlay frlScreenDialog by setting it to GONE. It
 * then blocks taps on clickedView for 1500 ms, until HideScreenFilterClickReset runs.
 */
package com.prilelor.newenergyandroid.ui.activity.station

import android.view.View

internal class HideScreenFilterClick(
    private val clickedView: View,
    private val activity: TestReportListActivity
) : View.OnClickListener {

    override fun onClick(v: View) {
        clickedView.isClickable = false
        activity.binding.run { this.frlScreenDialog }.visibility =
            View.GONE
        clickedView.postDelayed(
            HideScreenFilterClickReset(clickedView),
            1500
        )
    }
}
