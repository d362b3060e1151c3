/*
 * Posts the raw pay-status string to getPayStatusLiveData without a Resource wrapper. A private
 * copy does the same for TestBuyViewModel.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

internal class PayStatusSuccess(
    private val model: PayListViewModel
) : (String) -> Unit {
    override fun invoke(status: String) {
        model.getPayStatusLiveData.postValue(status)
    }
}

private class TestBuyViewModelPayStatusSuccess(private val model: TestBuyViewModel) : (String) -> Unit {
    override fun invoke(status: String) {
        model.getPayStatusLiveData.postValue(status)
    }
}
