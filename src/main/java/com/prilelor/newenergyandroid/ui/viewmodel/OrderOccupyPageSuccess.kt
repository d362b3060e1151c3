/*
 * Success callback for the paged occupy request: it posts the list response unchanged as a success
 * on the occupy list LiveData.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.OrderListRsp
import com.prilelor.newenergyandroid.model.Resource

private class OrderOccupyPageSuccess(
    private val viewModel: OrderListViewModel
) : (OrderListRsp) -> Unit {
    override fun invoke(rsp: OrderListRsp) {
        //正常返回
        viewModel.orderOccupyListLiveData.postValue(Resource.success(rsp))
    }
}
