/*
 * Error callback for the pay request: parseHttpException turns the throwable, which may be null,
 * into a message, and that message is posted as a failure on orderPayLiveData, the same LiveData
 * OrderPaySuccess posts to.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.Resource

internal class OrderPayError(private val viewModel: PaymentViewModel) : (Throwable?) -> Unit {
    override fun invoke(e: Throwable?) {
        val message = viewModel.parseHttpException(e)
        viewModel.orderPayLiveData.postValue(Resource.failure(message))

    }

}
