/*
 * Failure callback for setting a password; it only forwards the exception to parseHttpException.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

class SetPasswdErrorHandler(
    @JvmField val viewModel: AccountViewModel
) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        viewModel.parseHttpException(e)
    }
}
