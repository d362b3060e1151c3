/*
 * Success callback that posts the settlement detail, even when it is null, as a success on
 * orderSettlementLiveData. Because postValue can be called from any thread, it is safe to invoke
 * off the main thread.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.OrderSettlementDetail
import com.prilelor.newenergyandroid.model.Resource

internal class OrderSettlementSuccess(private val viewModel: PaymentViewModel) :
    (OrderSettlementDetail?) -> Unit {
    override fun invoke(detail: OrderSettlementDetail?) {
        viewModel.orderSettlementLiveData.postValue(Resource.success(detail))

    }

}
