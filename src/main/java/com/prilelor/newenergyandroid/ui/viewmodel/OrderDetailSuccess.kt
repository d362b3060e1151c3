package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.OrderDataRsp
import com.prilelor.newenergyandroid.model.Resource

/**
 * FileName: OrderDetailSuccess
 */
internal class OrderDetailSuccess(
    private val viewModel: ChargeSelectionViewModel
) : (OrderDataRsp) -> Unit {
    override fun invoke(p1: OrderDataRsp) {
        // setValue, unlike postValue elsewhere, must run on the main thread and delivers
        // immediately.
        viewModel.orderLiveData.setValue(
            Resource.Companion.success(p1)
        )
    }
}
