/*
 * Posts a failure Resource on getSctTestingDataLiveData, with the message parseHttpException reads
 * off the error.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.Resource

class GetSctTestingDataException(private val viewModel: ChargingViewModel) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        viewModel.getSctTestingDataLiveData.postValue(Resource.failure(viewModel.parseHttpException(e)))
    }
}
