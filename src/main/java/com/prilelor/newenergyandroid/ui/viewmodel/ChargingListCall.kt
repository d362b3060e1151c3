/*
 * Wraps the request for the charging order list as a suspend function answered by the view model's
 * repository.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.ChargingOrder
import com.zhan.mvvm.bean.KResponse

class ChargingListCall(
    private val viewModel: ChargingViewModel
) : suspend () -> KResponse<List<ChargingOrder>> {
    override suspend fun invoke(): KResponse<List<ChargingOrder>> {
        return viewModel.repository.chargingList()
    }
}
