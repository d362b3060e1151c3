/*
 * Success handlers for the immediate payment of three view models, each posting the
 * ImmediatePaymentBackRO as a success Resource to that view model's immediatePaymentLiveData.
 * Because postValue hands the value over to the main thread, these can be invoked from a coroutine
 * running on a background thread.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.ImmediatePaymentBackRO
import com.prilelor.newenergyandroid.model.Resource

/**
 * FileName: ImmediatePaymentSuccess
 */
internal class ImmediatePaymentSuccess(
    private val viewModel: ChargeSelectionViewModel
) : (ImmediatePaymentBackRO) -> Unit {
    override fun invoke(rsp: ImmediatePaymentBackRO) {
        viewModel.immediatePaymentLiveData.postValue(
            Resource.Companion.success(rsp)
        )
    }
}

internal class PayListViewModelImmediatePaymentSuccess(
    private val model: PayListViewModel
) : (ImmediatePaymentBackRO) -> Unit {
    override fun invoke(result: ImmediatePaymentBackRO) {
        model.immediatePaymentLiveData.postValue(Resource.success(result))
    }
}

/**
 * Declared private, so only code in this file can reach it.
 */
private class TestBuyViewModelImmediatePaymentSuccess(private val model: TestBuyViewModel) :
    (ImmediatePaymentBackRO) -> Unit {
    override fun invoke(ro: ImmediatePaymentBackRO) {
        model.immediatePaymentLiveData.postValue(Resource.success(ro))
    }
}
