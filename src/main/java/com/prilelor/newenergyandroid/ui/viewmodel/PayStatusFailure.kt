/*
 * Hands pay-status request errors to the view model's generic HTTP exception parser. A second,
 * private handler does the same for TestBuyViewModel.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

internal class PayStatusFailure(
    private val model: PayListViewModel
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        model.parseHttpException(error)
    }
}

private class TestBuyViewModelPayStatusFailure(private val model: TestBuyViewModel) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        model.parseHttpException(e)
    }
}
