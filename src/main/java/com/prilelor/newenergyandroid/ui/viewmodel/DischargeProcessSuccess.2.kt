package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.DischargeDataRsp

class DischargeProcessSuccess(
    private val viewModel: ChargingViewModel
) : (
    DischargeDataRsp?
    ) -> Unit {
    override fun invoke(rsp: DischargeDataRsp?) {
        // A null body is posted as null, like the error path.
        viewModel.dischargeProcessLiveData.postValue(rsp)
    }
}
