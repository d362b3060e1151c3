/*
 * Success callback for the pay step that wraps the OrderSettlement, even when it is null, in a
 * success Resource on orderPayLiveData, the LiveData OrderPayError also posts to.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.OrderSettlement
import com.prilelor.newenergyandroid.model.Resource

internal class OrderPaySuccess(private val viewModel: PaymentViewModel) :
    (OrderSettlement?) -> Unit {
    override fun invoke(settlement: OrderSettlement?) {
        viewModel.orderPayLiveData.postValue(Resource.success(settlement))

    }

}
