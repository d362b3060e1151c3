/*
 * Reports a successful test finish by posting the result string, wrapped as a success Resource, to
 * testFinishLiveData.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.Resource

class TestFinishSuccess(private val viewModel: ChargingViewModel) : Function1<String, Unit> {
    override fun invoke(result: String) {
        viewModel.testFinishLiveData.postValue(Resource.success(result))
    }
}
