package com.prilelor.newenergyandroid.ui.viewmodel

internal class PayStatusFailure(
    private val model: PayListViewModel
) : (Throwable) -> Unit {
    /**
     * getPayStatusLiveData is not updated here, so its observers see no change on failure.
     */
    override fun invoke(error: Throwable) {
        model.parseHttpException(error)
    }
}
