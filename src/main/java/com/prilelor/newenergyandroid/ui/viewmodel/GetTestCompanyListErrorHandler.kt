/*
 * On a failed test-company-list call, posts the message from parseHttpException(e, false) as
 * Resource.failure to testCompanyLiveData.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.Resource

internal class GetTestCompanyListErrorHandler(
    private val viewModel: ChargeSelectionViewModel,
) : Function1<Throwable, Unit> {
    override fun invoke(e: Throwable) {
        val message = viewModel.parseHttpException(e, false)
        viewModel.testCompanyLiveData.postValue(Resource.failure(message))
    }
}
