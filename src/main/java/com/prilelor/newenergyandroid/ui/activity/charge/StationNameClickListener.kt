/*
 * Chooses where a station-name tap goes from the loaded order detail. A station detail screen
 * opens, or the activity's gun choice appears when dualGuns is 1 and dualChargeDeviceDTOList is
 * non-empty.
 */
package com.prilelor.newenergyandroid.ui.activity.charge

import android.view.View
import com.prilelor.newenergyandroid.utils.navigateNicStationDetailActivity
import com.prilelor.newenergyandroid.utils.navigateStationDetailActivity

class StationNameClickListener(
    private val target: View,
    private val activity: ChargingActivity2,
) : View.OnClickListener {
    override fun onClick(v: View) {
        target.isClickable = false
        activity.chargingViewModel
            .orderDetailLiveData.value?.also {
                // A null dualGuns gives null, not 1, and a null list falls back to false, so both
                // cases lead to a station detail screen. For example, dualGuns 1 with an empty
                // list also goes to detail.
                if (it.dualGuns?.toInt() != 1 || (!(it.dualChargeDeviceDTOList?.isNotEmpty()
                        ?: false))
                ) {
                    // A deviceBelong of 1 opens the Nic detail screen; any other value, null
                    // included, opens the standard one.
                    if (it.deviceBelong == 1) {
                        activity.navigateNicStationDetailActivity(it.stationId)
                    } else {
                        activity.navigateStationDetailActivity(it.stationId)
                    }
                } else {
                    activity.showChoiceGun()
                }
            }
        target.postDelayed(StationNameEnableRunnable(target), 1500)
    }
}
