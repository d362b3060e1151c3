/*
 * Handles a failed transaction detail query by calling parseHttpException with false and posting a
 * failure Resource to transactionsLiveData.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.Resource

class TransactionsDetailFailure(private val model: RechargeCardListViewModel) :
    (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        val parseHttpException = model.parseHttpException(e, false)
        model.transactionsLiveData.postValue(Resource.failure(parseHttpException))
    }
}
