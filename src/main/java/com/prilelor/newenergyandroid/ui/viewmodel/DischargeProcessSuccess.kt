/*
 * Success handlers for the discharge process query: charge selection wraps the response in a
 * success Resource, while charging posts the raw response.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.DischargeDataRsp
import com.prilelor.newenergyandroid.model.Resource

internal class ChargeSelectionViewModelDischargeProcessSuccess(private val self:ChargeSelectionViewModel):Function1<DischargeDataRsp, Unit> {
  public override fun invoke(it: DischargeDataRsp): Unit {
    return self.dischargeProcessLiveData.postValue(Resource.success(it))
  }
}

class DischargeProcessSuccess(
    private val viewModel: ChargingViewModel
) : (
    DischargeDataRsp?
    ) -> Unit {
    /**
     * Accepts a nullable response and posts it unchanged, so a null result reaches observers as
     * null.
     */
    override fun invoke(rsp: DischargeDataRsp?) {
        viewModel.dischargeProcessLiveData.postValue(rsp)
    }
}
