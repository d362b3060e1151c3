/*
 * Binds a card number to the repository's card-detail call, so it can run later as a suspend call
 * that takes no arguments.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

data class RechargeCardListViewModelChargingCardDetailRequest(
    private val viewModel: RechargeCardListViewModel,
    private val chargingCardNo: String
) {
    suspend operator fun invoke() = viewModel.repository.chargingCardDetail(chargingCardNo)
}
