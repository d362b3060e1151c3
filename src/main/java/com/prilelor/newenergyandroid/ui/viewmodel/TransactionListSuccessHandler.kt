/*
 * Posts a fetched page of charging-card trades as a success Resource on recordListLiveData.
 * TransactionListFailureHandler posts errors to the same LiveData, so one observer handles both
 * outcomes.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.BasePageResponse
import com.prilelor.newenergyandroid.model.CharingCardTrade
import com.prilelor.newenergyandroid.model.Resource

class TransactionListSuccessHandler(private val viewModel: RechargeCardListViewModel) : (BasePageResponse<CharingCardTrade>) -> Unit {
    override fun invoke(result: BasePageResponse<CharingCardTrade>) {
        viewModel.recordListLiveData.postValue(Resource.success(result))
    }
}
