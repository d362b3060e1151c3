/*
 * On a successful discharge-select call, posts the ChargeSelectRsp unchanged to
 * dischargeSelectLiveData; postValue hands it to the main thread, so rapid repeats may deliver
 * only the latest.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.ChargeSelectRsp

internal class DischargeSelectDataSuccessHandler(
    private val viewModel: ChargeSelectionViewModel,
) : Function1<ChargeSelectRsp, Unit> {
    override fun invoke(rsp: ChargeSelectRsp) {
        viewModel.dischargeSelectLiveData.postValue(rsp)
    }
}
