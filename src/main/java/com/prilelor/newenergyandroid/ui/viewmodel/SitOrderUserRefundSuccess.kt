/*
 * Refund success callback: it ignores the returned string and posts the row position, as text, as
 * a success.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.Resource

private class SitOrderUserRefundSuccess(
    private val viewModel: OrderListViewModel,
    private val position: Int
) : (String) -> Unit {
    override fun invoke(string: String) {
        viewModel.orderRefundLiveData.postValue(Resource.success(position.toString()))
    }

}
