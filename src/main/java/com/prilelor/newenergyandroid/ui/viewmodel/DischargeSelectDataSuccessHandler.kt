package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.ChargeSelectRsp

internal class DischargeSelectDataSuccessHandler(
    private val viewModel: ChargeSelectionViewModel,
) : Function1<ChargeSelectRsp, Unit> {
    override fun invoke(p1: ChargeSelectRsp) {
        // postValue lets this handler run off the main thread and still update observers.
        viewModel.dischargeSelectLiveData.postValue(p1)
    }
}
