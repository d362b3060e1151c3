/*
 * Posts the order response as a success Resource on chargeLiveData; postValue lets this run off
 * the main thread.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.OrderRsp
import com.prilelor.newenergyandroid.model.Resource

class StartChargeSuccessHandler(
    private val viewModel: ChargeSelectionViewModel
) : (OrderRsp) -> Unit {

    override fun invoke(rsp: OrderRsp) {
        viewModel.chargeLiveData.postValue(Resource.success(rsp))
    }
}
