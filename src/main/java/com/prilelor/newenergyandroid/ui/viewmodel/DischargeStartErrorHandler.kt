/*
 * On a failed discharge-start call, turns the exception into a message with parseHttpException(e,
 * false) and posts it as Resource.failure to dischargeLiveData.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.Resource

internal class DischargeStartErrorHandler(
    private val viewModel: ChargeSelectionViewModel,
) : Function1<Throwable, Unit> {
    override fun invoke(e: Throwable) {
        val message = viewModel.parseHttpException(e, false)
        viewModel.dischargeLiveData.postValue(Resource.failure(message))
    }
}
