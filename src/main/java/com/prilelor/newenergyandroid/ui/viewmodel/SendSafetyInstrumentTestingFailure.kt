/*
 * Reports a failed safety-instrument test start by posting a failure Resource, built from
 * parseHttpException's result, to testStartLiveData.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.Resource

class SendSafetyInstrumentTestingFailure(private val viewModel: ChargingViewModel) : Function1<Throwable, Unit> {
    override fun invoke(it: Throwable) {
        viewModel.testStartLiveData.postValue(Resource.failure<String>(viewModel.parseHttpException(it)))
    }
}
