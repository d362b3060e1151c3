/*
 * Extension on the activity that scrolls pileList back to its first item.
 */
package com.prilelor.newenergyandroid.ui.activity.station

internal fun TestReportListActivity.scrollPileListToTop() {
    binding.pileList.scrollToPosition(0)
}
