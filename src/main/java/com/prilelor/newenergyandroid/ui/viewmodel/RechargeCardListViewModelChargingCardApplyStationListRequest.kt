/*
 * Stores the request object so the repository's station-list call can be run later as a suspend
 * call that takes no arguments.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.ChargingCardStationListRO

data class RechargeCardListViewModelChargingCardApplyStationListRequest(
    private val viewModel: RechargeCardListViewModel,
    private val cardStationListRO: ChargingCardStationListRO
) {
    suspend operator fun invoke() = viewModel.repository.chargingCardApplyStationList(cardStationListRO)
}
