/*
 * Handles a failed wallet-balance request by passing the throwable to parseHttpException and doing
 * nothing else.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

class WalletInfoFailureHandler(private val viewModel: RechargeCardListViewModel) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        viewModel.parseHttpException(throwable)
    }
}
