/*
 * Error callback for the pay-status query: parseHttpException turns the throwable, which may be
 * null, into a message that is posted as a failure on orderPayStatusLiveData.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.Resource

internal class OrderPayStatusError(private val viewModel: PaymentViewModel) : (Throwable?) -> Unit {
    override fun invoke(e: Throwable?) {
        val message = viewModel.parseHttpException(e)
        viewModel.orderPayStatusLiveData.postValue(Resource.failure(message))

    }

}
