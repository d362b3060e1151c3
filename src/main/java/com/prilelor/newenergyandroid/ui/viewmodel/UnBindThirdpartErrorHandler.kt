/*
 * Failure callback for unbinding a third party; it forwards the exception to parseHttpException.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

class UnBindThirdpartErrorHandler(
    @JvmField val viewModel: AccountViewModel
) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        viewModel.parseHttpException(e)
    }
}
