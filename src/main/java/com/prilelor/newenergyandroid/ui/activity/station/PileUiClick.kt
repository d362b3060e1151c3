/*
 * Click handler that calls the activity's showPileUI, then ignores taps on clickedView for 1500 ms
 * until PileUiClickReset makes it clickable.
 */
package com.prilelor.newenergyandroid.ui.activity.station

import android.view.View

internal class PileUiClick(
    private val clickedView: View,
    private val activity: TestReportListActivity
) : View.OnClickListener {

    override fun onClick(v: View) {
        clickedView.isClickable = false
        activity.showPileUI()
        clickedView.postDelayed(
            PileUiClickReset(clickedView),
            1500
        )
    }
}
