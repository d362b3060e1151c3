/*
 * Error callback that converts the throwable with parseHttpException and posts it as
 * Resource.failure to disOrderListLiveData.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.Resource

class DisOrderListFailure(private val viewModel: OrderListViewModel) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        viewModel.disOrderListLiveData.postValue(Resource.failure(viewModel.parseHttpException(error)))
    }

}
