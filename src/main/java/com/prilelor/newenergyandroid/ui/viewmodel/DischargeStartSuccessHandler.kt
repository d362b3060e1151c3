/*
 * On a successful discharge start, saves the request's issuedSoc through MMKVHelper when it is
 * set, then posts the response as Resource.success to dischargeLiveData.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.DischargeRO
import com.prilelor.newenergyandroid.model.DischargeRsp
import com.prilelor.newenergyandroid.model.Resource
import com.prilelor.newenergyandroid.utils.MMKVHelper

internal class DischargeStartSuccessHandler(
    private val dischargeRO: DischargeRO,
    private val viewModel: ChargeSelectionViewModel,
) : Function1<DischargeRsp, Unit> {
    override fun invoke(rsp: DischargeRsp) {
        // A null issuedSoc writes nothing here; the success post below happens in either case.
        dischargeRO.issuedSoc?.let {
            MMKVHelper.saveSoc(it)
        }
        viewModel.dischargeLiveData.postValue(Resource.success(rsp))
    }
}
