/*
 * Failure callback for the second third-party bind step; it forwards the exception to
 * parseHttpException.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

class ThirdPartyBindStep2ErrorHandler(
    @JvmField val viewModel: AccountViewModel
) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        viewModel.parseHttpException(e)
    }
}
