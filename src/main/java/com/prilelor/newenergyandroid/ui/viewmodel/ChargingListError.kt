/*
 * Hands request errors to the view model's HTTP exception parsing, passing false as the second
 * argument.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

class ChargingListError(
    private val viewModel: ChargingViewModel
) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        viewModel.parseHttpException(it, false)
    }
}
