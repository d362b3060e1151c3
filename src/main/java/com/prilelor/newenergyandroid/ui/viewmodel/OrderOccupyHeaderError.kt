/*
 * Turns a failed order-occupy header request into a failure on the header LiveData.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.Resource

private class OrderOccupyHeaderError(
    private val viewModel: OrderListViewModel
) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        //解析错误信息
        val parseHttpException: String = viewModel.parseHttpException(e)
        // The exception's message comes from the view model's parser; observers of the header
        // LiveData then see it as a failure.
        viewModel.orderOccupyHeaderLiveData.postValue(Resource.failure(parseHttpException))
    }

}
