package com.prilelor.newenergyandroid.ui.activity.station

import com.prilelor.newenergyandroid.databinding.ActivityTestReportListBinding

/**
 * Throws ClassCastException if binding is not ActivityTestReportListBinding.
 */
internal fun TestReportListActivity.scrollPileListToTop() {
    (binding as ActivityTestReportListBinding).pileList.scrollToPosition(0)
}
