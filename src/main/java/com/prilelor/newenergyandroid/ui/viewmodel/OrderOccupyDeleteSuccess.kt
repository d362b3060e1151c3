/*
 * Success callback that posts the returned string to orderDeleteLiveData, like the other delete
 * success callbacks.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

class OrderOccupyDeleteSuccess(private val viewModel: OrderListViewModel) : (String) -> Unit {
    override fun invoke(result: String) {
        viewModel.orderDeleteLiveData.postValue(result)
    }

}
