/*
 * Failure callback for the test report result request: it parses the throwable into a message and
 * reports a failed Resource on testReportGetLiveData.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.Resource

internal class TestBuyViewModelTestReportResultGetFailure(private val viewModel: TestBuyViewModel) : Function1<Throwable, Unit> {
    override fun invoke(it: Throwable) {
        val message = viewModel.parseHttpException(it, false)
        viewModel.testReportGetLiveData.value = Resource.failure(message)
    }
}
