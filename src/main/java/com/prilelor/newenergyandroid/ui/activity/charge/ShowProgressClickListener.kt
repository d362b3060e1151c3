/*
 * Click handler that shows the progress HUD and calls checkReportOrderCreate on the activity. It
 * keeps the view unclickable for 1500 ms so repeated taps are ignored.
 */
package com.prilelor.newenergyandroid.ui.activity.charge

import android.view.View

internal class ShowProgressClickListener(
    private val view: View,
    private val target: TestBuyActivity
) : View.OnClickListener {
    override fun onClick(v: View?) {
        view.isClickable = false
        target.showKProgressHUDDialog("处理中...")
        target.checkReportOrderCreate()
        view.postDelayed(
            ShowProgressEnableRunnable(view),
            1500
        )
    }
}
