/*
 * Turns a failed bank-card recognition call into a failure Resource on bankDistinguishLiveData,
 * using the message that parseHttpException derives from the throwable.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.Resource

internal class BankDistinguishFailureHandler(private val viewModel: IDCardViewModel) :
    (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        val msg = viewModel.parseHttpException(e, false)
        viewModel.bankDistinguishLiveData.postValue(Resource.failure(msg))
    }
}
