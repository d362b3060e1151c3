package com.prilelor.newenergyandroid.ui.fragment

import com.prilelor.newenergyandroid.model.StationDetail

/**
 * Ignores the detail it receives, acting as a no-op callback.
 */
private object MapIndexStationDetailObserver : (StationDetail) -> Unit {
    override fun invoke(detail: StationDetail) {
    }
}

/** The Map tab's observer of a station's detail: hands it to MapIndexStationDetailObserver. */
fun MapIndexFragment.stationDetailObserver(detail: StationDetail?) {
    detail?.let { MapIndexStationDetailObserver(it) }
}
