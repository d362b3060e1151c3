package com.prilelor.newenergyandroid.ui.viewmodel

internal class AddParkRecordFailure(private val viewModel: PaymentViewModel) :
    (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        // Only parses the error; addParkRecordLiveData receives no value on failure.
        viewModel.parseHttpException(it)
    }
}
