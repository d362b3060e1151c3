package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.Resource

class OrderListFailure(private val viewModel: OrderListViewModel) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        // The failure goes to the same LiveData as success, wrapped by Resource.failure.
        viewModel.orderListLiveData.postValue(Resource.failure(viewModel.parseHttpException(error)))
    }
}
