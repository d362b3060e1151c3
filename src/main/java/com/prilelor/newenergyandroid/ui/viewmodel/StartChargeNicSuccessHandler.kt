/*
 * Posts the individual-pile order response as a success Resource on chargeLiveData, the same
 * stream its error handler posts failures to.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.OrderRsp
import com.prilelor.newenergyandroid.model.Resource

class StartChargeNicSuccessHandler(
    private val viewModel: ChargeSelectionViewModel
) : (OrderRsp) -> Unit {

    override fun invoke(rsp: OrderRsp) {
        viewModel.chargeLiveData.postValue(Resource.success(rsp))
    }
}
