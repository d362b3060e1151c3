/*
 * Captures a station id and passes it to the repository's card-list lookup when invoked.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

data class RechargeCardListViewModelChargingCardListRequest(
    private val viewModel: RechargeCardListViewModel,
    private val stationId: String
) {
    suspend operator fun invoke() = viewModel.repository.chargingCardList(stationId)
}
