/*
 * Error callback for the paged occupy request.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.Resource

private class OrderOccupyPageError(
    private val viewModel: OrderListViewModel
) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        //解析错误信息
        val parseHttpException: String = viewModel.parseHttpException(e)
        // This follows the header error path but posts to the list LiveData, so page failures and
        // header failures reach observers separately.
        viewModel.orderOccupyListLiveData.postValue(Resource.failure(parseHttpException))
    }

}
