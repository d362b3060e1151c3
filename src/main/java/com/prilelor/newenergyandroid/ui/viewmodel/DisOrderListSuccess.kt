/*
 * Success callback that wraps the received DisOrderPageRsp in Resource.success and posts it to
 * disOrderListLiveData, pairing with DisOrderListFailure.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.DisOrderPageRsp
import com.prilelor.newenergyandroid.model.Resource

class DisOrderListSuccess(private val viewModel: OrderListViewModel) : (DisOrderPageRsp) -> Unit {
    override fun invoke(rsp: DisOrderPageRsp) {
        viewModel.disOrderListLiveData.postValue(Resource.success(rsp))
    }

}
