package com.prilelor.newenergyandroid.ui.viewmodel

class OrderBandCarFailure(
    private val viewModel: PaymentViewModel
) : Function1<Throwable, Unit> {
    override fun invoke(p1: Throwable) {
        // Failure shows only a toast; neither bind LiveData is posted.
        val message = viewModel.parseHttpException(p1)
        viewModel.showToast(message)
    }
}
