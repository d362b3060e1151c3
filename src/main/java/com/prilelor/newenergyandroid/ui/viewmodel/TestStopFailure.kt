/*
 * Reports a failed test stop by posting a failure Resource typed for TestStopRsp, built from
 * parseHttpException's result, to testStopLiveData.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.Resource
import com.prilelor.newenergyandroid.model.TestStopRsp

class TestStopFailure(private val viewModel: ChargingViewModel): Function1<Throwable, Unit > {
    override fun invoke(e: Throwable) {
        viewModel.testStopLiveData.postValue(Resource.failure<TestStopRsp>(viewModel.parseHttpException(e)))
    }
}
