/*
 * Opens ChargeChartActivity with the main order code and the isDischarge flag, choosing the other
 * extras by which data the view model holds. When order detail is loaded, the test flag comes from
 * its isPersonalPileProtocol and the selected gun code is added. Otherwise, if discharge-process
 * data exists, the test flag is false and no gun extra is sent. With neither loaded, the tap opens
 * nothing and only locks the view for 1500 ms.
 */
package com.prilelor.newenergyandroid.ui.activity.charge

import android.content.Intent
import android.view.View

class ChargeChartClickListener(
    private val target: View,
    private val activity: ChargingActivity2,
) : View.OnClickListener {
    override fun onClick(v: View) {
        // The lock is set before any work, so repeat taps inside the 1500 ms window are not
        // handled as clicks.
        target.isClickable = false
        activity.chargingViewModel
            .orderDetailLiveData.value?.also {
                Intent(activity, ChargeChartActivity::class.java).also { chartIntent ->
                    chartIntent.putExtra("BUNDLE_ORDER_CODE", activity.mainOrderCode)
                    chartIntent.putExtra("BUNDLE_ORDER_TYPE", activity.isDischarge)
                    chartIntent.putExtra(
                        "BUNDLE_CHARGE_TEST_ING",
                        it.isPersonalPileProtocol,
                    )
                    // gunSelected may be null, in which case this extra holds a null string.
                    chartIntent.putExtra("BUNDLE_ORDER_GUN", activity.gunSelected?.gunCode)
                    activity.startActivity(chartIntent)
                }
            }
        // Checked only when the order detail is absent, so one chart activity starts per tap.
        if (activity.chargingViewModel.orderDetailLiveData.value == null) activity.chargingViewModel
            .dischargeProcessLiveData.value?.also {
                Intent(activity, ChargeChartActivity::class.java).also { chartIntent ->
                    chartIntent.putExtra("BUNDLE_ORDER_CODE", activity.mainOrderCode)
                    chartIntent.putExtra("BUNDLE_ORDER_TYPE", activity.isDischarge)
                    chartIntent.putExtra(
                        "BUNDLE_CHARGE_TEST_ING",
                        false,
                    )
                    activity.startActivity(chartIntent)
                }
            }
        // The unlock is posted whichever branch ran, including when no activity was started.
        target.postDelayed(ChargeChartEnableRunnable(target), 1500)
    }
}
