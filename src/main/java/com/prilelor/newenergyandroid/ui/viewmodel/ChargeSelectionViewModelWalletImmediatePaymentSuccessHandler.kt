/*
 * Posts the payment call's string result to the payment LiveData as a success resource, usable
 * from background threads.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.Resource

class ChargeSelectionViewModelWalletImmediatePaymentSuccessHandler(
    private val viewModel: ChargeSelectionViewModel
) : (String) -> Unit {
    override fun invoke(it: String) {
        viewModel.walletImmediatePaymentLiveData.postValue(Resource.success(it))
    }
}
