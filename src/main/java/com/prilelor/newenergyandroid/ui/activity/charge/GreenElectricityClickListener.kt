/*
 * Opens the green-electricity home screen with the current order's greenElectricityActivityId and
 * stationId, then unlocks the view 1500 ms later.
 */
package com.prilelor.newenergyandroid.ui.activity.charge

import android.view.View
import com.prilelor.newenergyandroid.utils.navigateGreenHomeActivity

class GreenElectricityClickListener(
    private val target: View,
    private val activity: ChargingActivity2,
) : View.OnClickListener {
    override fun onClick(v: View) {
        target.isClickable = false
        // With no order detail loaded, the tap goes nowhere but still locks the view.
        activity.chargingViewModel.orderDetailLiveData
            .value?.also {
                activity.navigateGreenHomeActivity(
                    it.greenElectricityActivityId,
                    it.stationId
                )
            }
        target.postDelayed(GreenElectricityEnableRunnable(target), 1500)
    }
}
