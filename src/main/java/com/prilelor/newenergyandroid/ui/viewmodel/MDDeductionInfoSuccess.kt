/*
 * Copies the caller's action flag onto the deduction response, then posts it as a success Resource
 * on the deduction LiveData.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.MDDeductionRsp
import com.prilelor.newenergyandroid.model.Resource

class MDDeductionInfoSuccess(
    private val action: Boolean?,
    private val viewModel: PaymentViewModel
) : Function1<MDDeductionRsp?, Unit> {
    override fun invoke(rsp: MDDeductionRsp?) {
        // The copy is skipped when rsp is null, but a success Resource is still posted.
        rsp?.action = action
        viewModel.deductionInfoLiveData.postValue(Resource.success(rsp))
    }
}
