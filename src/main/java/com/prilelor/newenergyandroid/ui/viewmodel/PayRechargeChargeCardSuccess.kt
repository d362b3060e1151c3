/*
 * Posts the recharge-card payment result to immediatePaymentLiveData as a success Resource, even
 * when the result is null.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.ImmediatePaymentBackRO
import com.prilelor.newenergyandroid.model.Resource

class PayRechargeChargeCardSuccess(
    private val viewModel: PayListViewModel
) : (ImmediatePaymentBackRO?) -> Unit {
    override fun invoke(ro: ImmediatePaymentBackRO?) {
        // postValue can run off the main thread, and if several posts land before dispatch,
        // observers get only the latest.
        viewModel.immediatePaymentLiveData.postValue(Resource.success(ro))
    }
}
