package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.ImmediatePaymentBackRO
import com.prilelor.newenergyandroid.model.Resource

/**
 * FileName: ImmediatePaymentSuccess
 */
internal class ImmediatePaymentSuccess(
    private val viewModel: ChargeSelectionViewModel
) : (ImmediatePaymentBackRO) -> Unit {
    override fun invoke(p1: ImmediatePaymentBackRO) {
        // The whole ImmediatePaymentBackRO is posted; postValue allows this to run off the main
        // thread.
        viewModel.immediatePaymentLiveData.postValue(
            Resource.Companion.success(p1)
        )
    }
}
