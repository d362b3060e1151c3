/*
 * Timer task that, on each run, has ChargingViewModel refresh one order: discharge process,
 * testing data, or charge detail, decided by constructor flags.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.utils.Utils

import java.util.TimerTask

class ChargeDetailLoopTask(
    private val isDischarge: Boolean,
    private val viewModel: ChargingViewModel,
    private val orderCode: String,
    private val customScene: String?
) : TimerTask() {
    override fun run() {
        // isDischarge wins; customScene only matters for charging orders.
        if (isDischarge) {
            viewModel.dischargeProcess(orderCode)
        } else if (Utils.isZTest(customScene)){
            viewModel.getTestingData(orderCode)
        } else {
            viewModel.orderChargeDetail(orderCode)
        }
    }
}
