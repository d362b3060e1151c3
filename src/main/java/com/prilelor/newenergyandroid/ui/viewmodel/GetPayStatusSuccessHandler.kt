/*
 * On success, posts the pay-status string bare, without a Resource wrapper, to
 * getPayStatusLiveData.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

internal class GetPayStatusSuccessHandler(
    private val viewModel: ChargeSelectionViewModel,
) : Function1<String, Unit> {
    override fun invoke(result: String) {
        viewModel.getPayStatusLiveData.postValue(result)
    }
}
