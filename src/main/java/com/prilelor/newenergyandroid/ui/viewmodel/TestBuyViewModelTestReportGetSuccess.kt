/*
 * Success callback for the test report request: it wraps the ConfirmInfoRsp in a successful
 * Resource and sets it directly on testReportGetLiveData.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.ConfirmInfoRsp
import com.prilelor.newenergyandroid.model.Resource

internal class TestBuyViewModelTestReportGetSuccess(private val viewModel: TestBuyViewModel): Function1<ConfirmInfoRsp, Unit> {
    override fun invoke(result: ConfirmInfoRsp) {
        viewModel.testReportGetLiveData.value =
            Resource.success(result)
    }
}
