/*
 * Failure handlers for the immediate payment of two view models: each parses the throwable with
 * parseHttpExceptionCommon and posts the parsed data, turned into a JSON string by Gson, as a
 * failure Resource on immediatePaymentLiveData.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.google.gson.Gson
import com.prilelor.newenergyandroid.model.Resource

/**
 * FileName: ImmediatePaymentFailure
 */
internal class ImmediatePaymentFailure(
    private val viewModel: ChargeSelectionViewModel
) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        val data = viewModel.parseHttpExceptionCommon(e, false)
        viewModel.immediatePaymentLiveData.postValue(
            Resource.failure(
                Gson().toJson(data)
            )
        )
    }
}

/**
 * Declared private, so only code in this file can reach it.
 */
private class TestBuyViewModelImmediatePaymentFailure(private val model: TestBuyViewModel) :
    (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        val rsp = model.parseHttpExceptionCommon(e, false)
        model.immediatePaymentLiveData.postValue(Resource.failure(Gson().toJson(rsp)))
    }
}
