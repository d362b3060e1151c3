/*
 * Selects the station tab at index 1, doing nothing if no such tab exists.
 */
package com.prilelor.newenergyandroid.ui.activity.station

/**
 * 默认切换到第二个 Tab
 */
class SelectSecondTabAction(private val activity: StationDetailActivity) {

    fun run() {
        activity.binding.tabStationTabs.getTabAt(1)?.select()
    }
}
