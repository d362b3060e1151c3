/*
 * Handles a failed SMS-code send: passes the error to parseHttpException, then posts false to
 * smscodeLiveData.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

class SendSmscodeErrorHandler(
    @JvmField val viewModel: AccountViewModel
) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        viewModel.parseHttpException(e)
        viewModel.smscodeLiveData.postValue(false)
    }
}
