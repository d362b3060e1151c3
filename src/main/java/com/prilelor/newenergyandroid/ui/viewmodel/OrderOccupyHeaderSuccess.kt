/*
 * Success callback for the occupy header request: it posts the response unchanged as a success on
 * the header LiveData, where observers read it.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.OrderOccupyRsp
import com.prilelor.newenergyandroid.model.Resource

private class OrderOccupyHeaderSuccess(
    private val viewModel: OrderListViewModel
) : (OrderOccupyRsp) -> Unit {
    override fun invoke(rsp: OrderOccupyRsp) {
        //正常返回
        viewModel.orderOccupyHeaderLiveData.postValue(Resource.success(rsp))
    }
}
