/*
 * Shows a countdown value on the payment-success screen's occupancy view and starts the
 * end-of-occupancy flow once it runs out.
 */
package com.prilelor.newenergyandroid.ui.activity.settlement

import androidx.lifecycle.lifecycleScope
import com.prilelor.newenergyandroid.utils.Timestamp
import kotlinx.coroutines.launch

class ParkOccupyTimeUpdater(private val activity: PaymentSuccessfulActivity, private val now: Int) {

    fun update() {
        activity.binding.includeOccupy.txvParkTime.text = Timestamp.formatDateTimeToMS(now)
        // Zero counts as finished, so a countdown that lands exactly on 0 also ends occupancy.
        if (now <= 0) {
            // 占位时间结束，刷新占位界面
            activity.showParkOccupyUI(-1)
            activity.lifecycleScope.launch { showParkOccupyEnd(activity) }
        }
    }
}
