/*
 * Two error handlers for closing a pay order: one only passes the exception to parseHttpException
 * with its default arguments, and the PayList one also posts the message as a failure.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.Resource

internal class PayOrderCloseErrorHandler(
    private val viewModel: ChargeSelectionViewModel
) : (Throwable) -> Unit {
    override fun invoke(th: Throwable) {
        viewModel.parseHttpException(th)
    }
}

internal class PayListViewModelPayOrderCloseErrorHandler(val viewModel: PayListViewModel) :
    (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        viewModel.parseHttpException(e)
        // Throwable.message may be null, so the posted failure can carry no text.
        e?.let { viewModel.payOrderCloseLiveData.postValue(Resource.failure(it.message)) }
    }
}
