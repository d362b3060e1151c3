/*
 * Holds an order code and passes it to the repository's transaction-detail call when invoked as a
 * suspend function.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

data class RechargeCardListViewModelChargingCardTransactionsDetailRequest(
    private val viewModel: RechargeCardListViewModel,
    private val orderCode: String
) {
    suspend operator fun invoke() = viewModel.repository.chargingCardTransactionsDetail(orderCode)
}
