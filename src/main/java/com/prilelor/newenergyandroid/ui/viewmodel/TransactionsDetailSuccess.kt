/*
 * Posts a fetched ChargeCardTransactionsDetail as a success Resource to transactionsLiveData, the
 * same LiveData that TransactionsDetailFailure writes failures into.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.ChargeCardTransactionsDetail
import com.prilelor.newenergyandroid.model.Resource

class TransactionsDetailSuccess(private val model: RechargeCardListViewModel) :
    (ChargeCardTransactionsDetail) -> Unit {
    override fun invoke(detail: ChargeCardTransactionsDetail) {
        model.transactionsLiveData.postValue(Resource.success(detail))
    }
}
