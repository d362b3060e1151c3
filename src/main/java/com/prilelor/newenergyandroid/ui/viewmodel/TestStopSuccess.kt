/*
 * Reports a successful test stop by posting the TestStopRsp object, wrapped as a success Resource,
 * to testStopLiveData for observers.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.Resource
import com.prilelor.newenergyandroid.model.TestStopRsp

class TestStopSuccess(private val viewModel: ChargingViewModel): Function1<TestStopRsp, Unit > {
    override fun invoke(rsp: TestStopRsp) {
        viewModel.testStopLiveData.postValue(Resource.success(rsp))
    }
}
