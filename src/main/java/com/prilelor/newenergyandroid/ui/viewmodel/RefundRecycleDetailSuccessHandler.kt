/*
 * Wraps a loaded refund-recycle detail in a success Resource and posts it to transactionsLiveData.
 * Its failure handler posts to the same LiveData, so one observer sees either outcome.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.ChargeCardTransactionsDetail
import com.prilelor.newenergyandroid.model.Resource

class RefundRecycleDetailSuccessHandler(private val viewModel: RechargeCardListViewModel) : (ChargeCardTransactionsDetail) -> Unit {
    override fun invoke(result: ChargeCardTransactionsDetail) {
        viewModel.transactionsLiveData.postValue(Resource.success(result))
    }
}
