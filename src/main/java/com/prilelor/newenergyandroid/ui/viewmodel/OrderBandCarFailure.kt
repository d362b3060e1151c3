/*
 * Shows a toast with the parsed HTTP error message when binding a car to an order fails.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

class OrderBandCarFailure(
    private val viewModel: PaymentViewModel
) : Function1<Throwable, Unit> {
    override fun invoke(e: Throwable) {
        val message = viewModel.parseHttpException(e)
        viewModel.showToast(message)
    }
}
