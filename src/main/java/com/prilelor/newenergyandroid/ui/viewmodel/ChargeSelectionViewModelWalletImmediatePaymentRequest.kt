/*
 * Holds one payment request object and, when invoked inside a coroutine, passes it to the view
 * model's repository and returns its string response.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.ImmediatePaymentRO
import com.zhan.mvvm.bean.KResponse

class ChargeSelectionViewModelWalletImmediatePaymentRequest(
    private val viewModel: ChargeSelectionViewModel,
    private val immediatePaymentRO: ImmediatePaymentRO,
) {
    suspend fun invoke(): KResponse<String> {
        return viewModel.repository.walletImmediatePayment(immediatePaymentRO)
    }
}
