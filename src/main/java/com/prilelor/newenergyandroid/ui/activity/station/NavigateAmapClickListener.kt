/*
 * Starts map navigation to the station's name and coordinates from the activity's view model, then
 * re-enables the tapped view 1.5 seconds later through NavigateAmapReenableRunnable.
 */
package com.prilelor.newenergyandroid.ui.activity.station

import android.view.View
import com.prilelor.newenergyandroid.utils.navigateToAmap

/**
 * 导航点击监听
 */
class NavigateAmapClickListener(private val clickedView: View, private val activity: StationDetailActivity) :
    View.OnClickListener {

    override fun onClick(view: View) {
        clickedView.isClickable = false

        // Navigation is skipped when no station data is loaded.
        val resource = activity.stationDetailViewModel.stationLiveData.value
        resource?.data?.let { stationDetail ->
            navigateToAmap(activity, stationDetail.stationName, stationDetail.latitude, stationDetail.longitude)
        }

        clickedView.postDelayed(NavigateAmapReenableRunnable(clickedView), 1500L)
    }
}
