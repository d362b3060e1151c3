/*
 * Opens a web page for the station shown in StationDetailActivity, then restores the tapped view's
 * clickability 1.5 seconds later through JumpWebReenableRunnable.
 */
package com.prilelor.newenergyandroid.ui.activity.station

import android.view.View
import com.prilelor.newenergyandroid.Environments
import com.prilelor.newenergyandroid.model.WebType
import com.prilelor.newenergyandroid.utils.navigateCommonWebActivity

/**
 * 跳转 Web 点击监听
 */
class JumpWebClickListener(private val clickedView: View, private val activity: StationDetailActivity) :
    View.OnClickListener {

    override fun onClick(view: View) {
        // Blocks repeat taps until the posted runnable runs.
        clickedView.isClickable = false

        // Nothing opens if the view model holds no station data yet.
        val resource = activity.stationDetailViewModel.stationLiveData.value
        resource?.data?.let { stationDetail ->
            val url = when (stationDetail.jumpType) {
                1 -> {
                    stationDetail.jumpUrl.toString()
                }
                // Type 2 appends the activity's stationId to the station-notice URL; any other
                // type besides 1 falls back to the base web URL.
                2 -> {
                    val webType = WebType.STATION_NOTICE
                    Environments.getWebUrl(webType) + activity.stationId
                }
                else -> Environments.BASE_WEB_URL
            }
            navigateCommonWebActivity(activity, "", url)
        }

        clickedView.postDelayed(JumpWebReenableRunnable(clickedView), 1500L)
    }
}
