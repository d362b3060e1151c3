package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.Resource

class OrderDetailFailure(private val viewModel: OrderListViewModel) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        // Passes false to parseHttpException, unlike the list failure handlers, which omit it.
        viewModel.orderLiveData.postValue(Resource.failure(viewModel.parseHttpException(error, false)))
    }
}
