package com.prilelor.newenergyandroid.ui.activity.station

/**
 * After a pile type is picked in the station's grid, the detail shows the pile list: the second
 * tab (SelectSecondTabAction).
 */
internal fun StationDetailActivity.onCreateLoad() {
    SelectSecondTabAction(this).run()
}
