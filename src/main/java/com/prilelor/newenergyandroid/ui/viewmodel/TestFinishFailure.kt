/*
 * Reports a failed test finish by posting a failure Resource, built from parseHttpException's
 * result, to testFinishLiveData.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.Resource

class TestFinishFailure(private val viewModel: ChargingViewModel) : Function1<Throwable, Unit> {
    override fun invoke(e: Throwable) {
        viewModel.testFinishLiveData.postValue(Resource.failure<String>(viewModel.parseHttpException(e)))
    }
}
