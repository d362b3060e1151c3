package com.prilelor.newenergyandroid.ui.fragment

import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.model.Resource
import com.prilelor.newenergyandroid.model.StationItemNew

/**
 * Shows the city at the top of the Home tab. No city known (location failed) shows the location
 * error label, which onResume reads to start locating again.
 */
fun IndexIndexFragment.cityTextUpdate(cityName: String?) {
    binding.txvCurrentCity.text =
        if (cityName.isNullOrEmpty()) getString(R.string.label_location_error) else cityName
}

/**
 * A nearby-station result on the Home tab: ends the pull-to-refresh and picks the footer (more
 * stations, empty, or network error; the stations themselves come from the LiveData value through
 * the footer's list update). After a first result the location hint dialog may follow.
 */
suspend fun Resource<List<StationItemNew>?>.onStationListResult(fragment: IndexIndexFragment) {
    if (fragment.view == null) return
    fragment.binding.srlRefresh.isRefreshing = false
    if (isSuccess()) {
        if (data.isNullOrEmpty()) fragment.showEmptyFooter() else fragment.showStationMoreFooter()
        fragment.locationDialog()
    } else {
        fragment.showNetworkErrorFooter()
    }
}
