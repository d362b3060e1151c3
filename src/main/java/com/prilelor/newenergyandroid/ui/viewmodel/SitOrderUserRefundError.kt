/*
 * Refund failure callback: it posts the row position as text instead of the parsed message.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.Resource

private class SitOrderUserRefundError(
    private val viewModel: OrderListViewModel,
    private val position: Int
) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        // The parsed message is discarded here.
        viewModel.parseHttpException(e)
        viewModel.orderRefundLiveData.postValue(Resource.failure(position.toString()))
    }

}
