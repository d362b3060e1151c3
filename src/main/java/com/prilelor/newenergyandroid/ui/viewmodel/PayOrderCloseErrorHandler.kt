package com.prilelor.newenergyandroid.ui.viewmodel

private class PayOrderCloseErrorHandler(
    private val viewModel: ChargeSelectionViewModel
) : (Throwable) -> Unit {
    override fun invoke(th: Throwable) {
        // Uses the default showToast value and posts nothing to any LiveData.
        viewModel.parseHttpException(th = th)
    }
}
