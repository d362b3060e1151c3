/*
 * Fetches the refund-recycle detail for one order code by passing it straight to the view model's
 * repository and returning the raw KResponse.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.ChargeCardTransactionsDetail
import com.zhan.mvvm.bean.KResponse

suspend fun RechargeCardListViewModel.refundRecycleDetailRequest(orderCode: String): KResponse<ChargeCardTransactionsDetail> {
    return repository.refundRecycleDetail(orderCode)
}
