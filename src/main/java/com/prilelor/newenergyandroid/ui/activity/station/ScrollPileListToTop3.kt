package com.prilelor.newenergyandroid.ui.activity.station

import com.prilelor.newenergyandroid.databinding.ActivityTestReportListBinding

/**
 * Same body as scrollPileListToTop; keep the two in step.
 */
internal fun TestReportListActivity.scrollPileListToTop3() {
    (binding as ActivityTestReportListBinding).pileList.scrollToPosition(0)
}
