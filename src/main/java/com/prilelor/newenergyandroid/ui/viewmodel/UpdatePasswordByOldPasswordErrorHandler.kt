/*
 * Failure callback for changing the password with the old one; it forwards the exception to
 * parseHttpException.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

class UpdatePasswordByOldPasswordErrorHandler(
    @JvmField val viewModel: AccountViewModel
) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        viewModel.parseHttpException(e)
    }
}
