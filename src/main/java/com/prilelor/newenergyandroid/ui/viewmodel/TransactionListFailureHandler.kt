/*
 * Posts a failure Resource to recordListLiveData when loading a page of card transactions fails,
 * parsing the error with the flag set to false.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.Resource

class TransactionListFailureHandler(private val viewModel: RechargeCardListViewModel) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        val error = viewModel.parseHttpException(throwable, false)
        viewModel.recordListLiveData.postValue(Resource.failure(error))
    }
}
