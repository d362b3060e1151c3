/*
 * Posts a loaded transaction detail to transactionsLiveData as Resource.success; its failure
 * handler posts to the same LiveData, so whichever result is posted last replaces the earlier one.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.ChargeCardTransactionsDetail
import com.prilelor.newenergyandroid.model.Resource

data class RechargeCardListViewModelChargingCardTransactionsDetailSuccess(
    private val viewModel: RechargeCardListViewModel
) : (ChargeCardTransactionsDetail) -> Unit {
    override fun invoke(it: ChargeCardTransactionsDetail) {
        viewModel.transactionsLiveData.postValue(Resource.success(it))
    }
}
