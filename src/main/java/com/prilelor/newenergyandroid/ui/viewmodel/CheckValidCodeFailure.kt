/*
 * Reports a failed valid-code check only through the view model's HTTP exception parser.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

internal class CheckValidCodeFailure(
    private val viewModel: AccountViewModel
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        viewModel.parseHttpException(error)
    }
}
