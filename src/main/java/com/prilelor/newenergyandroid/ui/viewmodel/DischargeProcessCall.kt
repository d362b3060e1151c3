/*
 * Wraps the discharge process request for one order code as a suspend function answered by the
 * view model's repository.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.DischargeDataRsp
import com.zhan.mvvm.bean.KResponse

class DischargeProcessCall(
    private val viewModel: ChargingViewModel,
    private val orderCode: String
) : suspend () -> KResponse<DischargeDataRsp> {
    override suspend fun invoke(): KResponse<DischargeDataRsp> {
        return viewModel.repository.dischargeProcess(orderCode)
    }
}
