/*
 * Click handler that opens TestReportListActivity from the given TestBuyActivity. It then keeps
 * the view unclickable for 1500 ms, so repeated taps in that window are ignored.
 */
package com.prilelor.newenergyandroid.ui.activity.charge

import android.content.Intent
import android.view.View

import com.prilelor.newenergyandroid.ui.activity.station.TestReportListActivity

internal class ReportListClickListener(
    private val view: View,
    private val target: TestBuyActivity
) : View.OnClickListener {
    override fun onClick(v: View?) {
        view.isClickable = false
        target.startActivity(Intent(target, TestReportListActivity::class.java))
        view.postDelayed(
            ReportListEnableRunnable(view),
            1500
        )
    }
}
