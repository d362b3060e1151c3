/*
 * Error callback for the settlement-detail query: parseHttpException turns the throwable, which
 * may be null, into a message that is posted as a failure on orderSettlementLiveData.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.Resource

internal class OrderSettlementError(private val viewModel: PaymentViewModel) : (Throwable?) -> Unit {
    override fun invoke(e: Throwable?) {
        val message = viewModel.parseHttpException(e)
        viewModel.orderSettlementLiveData.postValue(Resource.failure(message))
    }

}
