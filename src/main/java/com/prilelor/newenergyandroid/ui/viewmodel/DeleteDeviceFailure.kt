/*
 * A failed device deletion is only passed to the HTTP exception parser.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

internal class DeleteDeviceFailure(
    private val viewModel: AccountViewModel
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        viewModel.parseHttpException(error)
    }
}
