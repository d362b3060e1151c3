/*
 * Holds two failure callbacks for order-detail requests, one for each view model; each parses the
 * throwable and posts a failure Resource to that view model's orderLiveData.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.Resource

class OrderDetailFailure(private val model:MyOrderDetailViewModel) :(Throwable)-> Unit {
    override fun invoke(it:Throwable) {
        val parseHttpException = model.parseHttpException(it, false)
        model.orderLiveData.postValue(Resource.failure(parseHttpException))
    }
}

class OrderListViewModelOrderDetailFailure(private val viewModel: OrderListViewModel) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        viewModel.orderLiveData.postValue(Resource.failure(viewModel.parseHttpException(error, false)))
    }
}
