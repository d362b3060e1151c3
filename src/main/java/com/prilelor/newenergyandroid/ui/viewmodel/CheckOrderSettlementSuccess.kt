/*
 * Delivers fetched settlement details as a success Resource on the LiveData that
 * CheckOrderSettlementFailure also writes, so observers see either outcome in one place.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.OrderSettlementDetail
import com.prilelor.newenergyandroid.model.Resource

internal class CheckOrderSettlementSuccess(
    private val viewModel: PaymentViewModel
) : (OrderSettlementDetail) -> Unit {
    override fun invoke(result: OrderSettlementDetail) {
        viewModel.checkOrderSettlementLiveData.postValue(Resource.success(result))
    }
}
