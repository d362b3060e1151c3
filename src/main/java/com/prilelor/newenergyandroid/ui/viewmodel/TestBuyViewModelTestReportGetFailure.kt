/*
 * Failure callback for the test report request: it turns the throwable into a message and sets it
 * on testReportGetLiveData as a failed Resource.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.Resource

internal class TestBuyViewModelTestReportGetFailure(private val viewModel: TestBuyViewModel):Function1<Throwable, Unit> {
    override fun invoke(it: Throwable) {
        val message = viewModel.parseHttpException(it, false)
        viewModel.testReportGetLiveData.value = Resource.failure(message)
    }
}
