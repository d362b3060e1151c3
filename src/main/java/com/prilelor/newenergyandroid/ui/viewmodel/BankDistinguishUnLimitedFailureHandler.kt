/*
 * Posts a failed unlimited bank-card recognition as a failure Resource, with the
 * parseHttpException message, to the same LiveData as the limited path.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.Resource

internal class BankDistinguishUnLimitedFailureHandler(private val viewModel: IDCardViewModel) :
    (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        val msg = viewModel.parseHttpException(e, false)
        viewModel.bankDistinguishLiveData.postValue(Resource.failure(msg))
    }
}
