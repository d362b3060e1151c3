/*
 * Wraps the charging curve request for one order code and gun code as a suspend function answered
 * by the view model's repository.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.ChargingCurveItem
import com.zhan.mvvm.bean.KResponse

class ChargingCurveCall(
    private val viewModel: ChargingViewModel,
    private val orderCode: String,
    private val gunCode: String
) : suspend () -> KResponse<List<ChargingCurveItem>> {
    override suspend fun invoke(): KResponse<List<ChargingCurveItem>> {
        return viewModel.repository.chargingCurve(orderCode, gunCode)
    }
}
