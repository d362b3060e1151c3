/*
 * Success callback for the test report result request: it writes the ConfirmInfoRsp to
 * testReportGetLiveData, the same LiveData the test report callbacks use.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.ConfirmInfoRsp
import com.prilelor.newenergyandroid.model.Resource

internal class TestBuyViewModelTestReportResultGetSuccess(private val viewModel: TestBuyViewModel) :
    Function1<ConfirmInfoRsp, Unit> {
    override fun invoke(result: ConfirmInfoRsp) {
        viewModel.testReportGetLiveData.value =
            Resource.success(result)
    }
}
