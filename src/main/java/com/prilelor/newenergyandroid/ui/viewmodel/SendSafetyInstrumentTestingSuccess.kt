/*
 * Reports a successful safety-instrument test start by posting the returned string, wrapped as a
 * success Resource, to testStartLiveData.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.Resource

class SendSafetyInstrumentTestingSuccess(private val viewModel: ChargingViewModel) : Function1<String, Unit> {

    override fun invoke(it: String) {
        viewModel.testStartLiveData.postValue(Resource.success(it))
    }
}
