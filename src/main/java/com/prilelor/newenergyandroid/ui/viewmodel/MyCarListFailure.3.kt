package com.prilelor.newenergyandroid.ui.viewmodel

class MyCarListFailure(
    private val viewModel: PaymentViewModel
) : Function1<Throwable?, Unit> {
    override fun invoke(p1: Throwable?) {
        // Only the exception is parsed; carListLiveData gets no update on failure.
        viewModel.parseHttpException(p1)
    }
}
