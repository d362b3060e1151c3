/*
 * Click handler that opens the common web activity on the test instructions page, then keeps
 * clickedView unclickable for 1500 ms until WebInstructionsClickReset runs.
 */
package com.prilelor.newenergyandroid.ui.activity.station

import android.view.View
import com.prilelor.newenergyandroid.Environments
import com.prilelor.newenergyandroid.model.WebType
import com.prilelor.newenergyandroid.utils.navigateCommonWebActivity

internal class WebInstructionsClick(
    private val clickedView: View,
    private val activity: TestReportListActivity
) : View.OnClickListener {

    override fun onClick(v: View) {
        clickedView.isClickable = false
        // Inside Environments.run, getWebUrl for TEST_INSTRUCTIONS gives the base URL, and the
        // query ?index=1 is appended to it.
        Environments.run {
            navigateCommonWebActivity(
                activity,
                "",
                getWebUrl(WebType.TEST_INSTRUCTIONS) + "?index=1"
            )
        }
        clickedView.postDelayed(
            WebInstructionsClickReset(clickedView),
            1500
        )
    }
}
