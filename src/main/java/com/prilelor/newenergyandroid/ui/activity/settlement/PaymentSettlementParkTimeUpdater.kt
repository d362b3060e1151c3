/*
 * Shows one park time value, fixed when the updater is built, in the occupy panel's text. Once
 * that value is zero or below, it also asks the activity to show the occupy UI with -1.
 */
package com.prilelor.newenergyandroid.ui.activity.settlement

import com.prilelor.newenergyandroid.utils.Timestamp

/**
 * 停车计时显示
 */
class PaymentSettlementParkTimeUpdater(
    private val activity: PaymentSettlementActivity,
    private val now: Int
) {

    suspend fun update() {

        activity.binding.includeOccupy.txvParkTime.text = Timestamp.formatDateTimeToMS(now)

        if (now <= 0) {

            activity.showParkOccupyUI(-1)
        }
    }
}
