/*
 * Handles a failed wallet payment: the view model's common parser turns the error into a value,
 * which is then posted as a failure.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.google.gson.Gson
import com.prilelor.newenergyandroid.model.Resource

class ChargeSelectionViewModelWalletImmediatePaymentErrorHandler(
    private val viewModel: ChargeSelectionViewModel
) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        // 捕获异常信息
        viewModel.parseHttpExceptionCommon(e, false).let {
            viewModel.walletImmediatePaymentLiveData.postValue(
                Resource.failure(
                    Gson().toJson(it)
                )
            )
        }
    }
}
