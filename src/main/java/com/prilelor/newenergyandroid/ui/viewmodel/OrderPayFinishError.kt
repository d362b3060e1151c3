/*
 * Error callback for the pay-finish request that first hands the throwable, which may be null, to
 * parseHttpException.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.Resource

internal class OrderPayFinishError(private val viewModel: PaymentViewModel) : (Throwable?) -> Unit {
    override fun invoke(e: Throwable?) {
        viewModel.parseHttpException(e)
        // The failure posted on orderPayFinishLiveData carries the raw exception message rather
        // than the parsed one, and no failure is posted when e is null.
        e?.also {
            viewModel.orderPayFinishLiveData.postValue(Resource.failure(it.message))
        }

    }

}
