/*
 * Posts the loaded test order as a successful Resource on getTestOrderDetailLiveData; postValue
 * lets this run off the main thread.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.OrderDataRsp
import com.prilelor.newenergyandroid.model.Resource

class GetTestOrderDetailSuccess(private val viewModel: ChargingViewModel) : (OrderDataRsp) -> Unit {
    override fun invoke(rsp: OrderDataRsp) {
        viewModel.getTestOrderDetailLiveData.postValue(Resource.success(rsp))
    }
}
