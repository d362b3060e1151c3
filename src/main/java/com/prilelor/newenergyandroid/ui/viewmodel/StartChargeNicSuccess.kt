/*
 * Posts the OrderRsp from orderIndividualPile to chargeLiveData as a success, even when it is
 * null.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.OrderRsp
import com.prilelor.newenergyandroid.model.Resource

class StartChargeNicSuccess(
    private val viewModel: PayListViewModel
) : (OrderRsp?) -> Unit {
    override fun invoke(rsp: OrderRsp?) {
        // Shares chargeLiveData with StartChargeSuccess, so observers cannot tell which start path
        // produced a result.
        viewModel.chargeLiveData.postValue(Resource.success(rsp))
    }
}
