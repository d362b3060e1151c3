/*
 * Reports a failed plate-number confirmation by posting a failure Resource, built from
 * parseHttpException's result, to userConfirmPlatNumberLiveData.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.Resource

class UserConfirmPlatNumberFailure(private val viewModel: ChargingViewModel) : Function1<Throwable, Unit> {
    override fun invoke(e: Throwable) {
        viewModel.userConfirmPlatNumberLiveData.postValue(Resource.failure<String>(viewModel.parseHttpException(e)))
    }
}
