/*
 * Turns a failed refund-recycle detail request into a failure Resource and posts it to the view
 * model's transactionsLiveData.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.Resource

class RefundRecycleDetailFailureHandler(private val viewModel: RechargeCardListViewModel) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        // The second argument is false here, while the share-friends handler passes only the
        // throwable.
        val error = viewModel.parseHttpException(throwable, false)
        viewModel.transactionsLiveData.postValue(Resource.failure(error))
    }
}
