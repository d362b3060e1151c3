/*
 * Wraps the order response, null included, in Resource.success and posts it to chargeLiveData.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.OrderRsp
import com.prilelor.newenergyandroid.model.Resource

class StartChargeSuccess(
    private val viewModel: PayListViewModel
) : (OrderRsp?) -> Unit {
    override fun invoke(rsp: OrderRsp?) {
        // Any earlier value on chargeLiveData, including a failure from the other start path, is
        // replaced.
        viewModel.chargeLiveData.postValue(Resource.success(rsp))
    }
}
