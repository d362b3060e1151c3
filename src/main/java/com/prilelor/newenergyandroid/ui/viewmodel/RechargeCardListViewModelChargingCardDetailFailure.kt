package com.prilelor.newenergyandroid.ui.viewmodel

data class RechargeCardListViewModelChargingCardDetailFailure(
    private val viewModel: RechargeCardListViewModel
) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        // The parsed message is not posted anywhere
        viewModel.parseHttpException(it)
    }
}
