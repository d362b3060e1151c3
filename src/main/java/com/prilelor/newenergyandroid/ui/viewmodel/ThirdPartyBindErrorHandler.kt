/*
 * Failure callback for the first third-party bind step; it forwards the exception to
 * parseHttpException.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

class ThirdPartyBindErrorHandler(
    @JvmField val viewModel: AccountViewModel
) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        viewModel.parseHttpException(e)
    }
}
