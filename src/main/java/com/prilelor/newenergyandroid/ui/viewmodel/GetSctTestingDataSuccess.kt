/*
 * Posts the safety test data as a successful Resource on getSctTestingDataLiveData; postValue lets
 * this run off the main thread.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.Resource
import com.prilelor.newenergyandroid.model.ZTestSCDataRsp

class GetSctTestingDataSuccess(private val viewModel: ChargingViewModel) : (ZTestSCDataRsp) -> Unit {
    override fun invoke(rsp: ZTestSCDataRsp) {
        viewModel.getSctTestingDataLiveData.postValue(Resource.success(rsp))
    }
}
