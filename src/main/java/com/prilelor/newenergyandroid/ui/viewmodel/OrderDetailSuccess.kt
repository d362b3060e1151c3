/*
 * Success handlers for the order-detail request of four view models. Three post the OrderDataRsp
 * wrapped in Resource.success to orderLiveData; the PaymentViewModel handler takes a nullable
 * response and posts it bare to orderStatusLiveData.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.OrderDataRsp
import com.prilelor.newenergyandroid.model.Resource

/**
 * FileName: OrderDetailSuccess
 */
internal class ChargeSelectionViewModelOrderDetailSuccess(
    private val viewModel: ChargeSelectionViewModel
) : (OrderDataRsp) -> Unit {
    override fun invoke(rsp: OrderDataRsp) {
        // setValue, unlike the postValue used by the other handlers, delivers at once and must be
        // called on the main thread, so this handler has to run there.
        viewModel.orderLiveData.setValue(
            Resource.Companion.success(rsp)
        )
    }
}

class OrderDetailSuccess(private val model:MyOrderDetailViewModel) :(OrderDataRsp)->Unit {
    override fun invoke(it: OrderDataRsp) {
        model.orderLiveData.postValue(Resource.success(it))
    }
}

class OrderListViewModelOrderDetailSuccess(private val viewModel: OrderListViewModel) : (OrderDataRsp) -> Unit {
    override fun invoke(rsp: OrderDataRsp) {
        viewModel.orderLiveData.postValue(Resource.success(rsp))
    }
}

internal class PaymentViewModelOrderDetailSuccess(private val viewModel: PaymentViewModel) :
    (OrderDataRsp?) -> Unit {
    override fun invoke(rsp: OrderDataRsp?) {
        viewModel.orderStatusLiveData.postValue(rsp)

    }

}
