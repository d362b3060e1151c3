/*
 * Success callback for device binding: it posts the TestDeviceBindRsp to bindLiveData as a
 * successful Resource.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.Resource
import com.prilelor.newenergyandroid.model.TestDeviceBindRsp

internal class TestDeviceBindViewModelBindSuccess(private val viewModel: TestDeviceBindViewModel) : Function1<TestDeviceBindRsp, Unit> {
    override fun invoke(result: TestDeviceBindRsp) {
        viewModel.bindLiveData.postValue(Resource.success(result))
    }
}
