package com.prilelor.newenergyandroid.ui.activity.station

/**
 * Same body as scrollPileListToTop; keep the two in step.
 */
internal fun TestReportListActivity.scrollPileListToTop3() {
    binding.pileList.scrollToPosition(0)
}
