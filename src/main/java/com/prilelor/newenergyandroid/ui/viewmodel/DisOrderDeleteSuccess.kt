/*
 * Success callback that posts the result string to orderDeleteLiveData, the same field the other
 * delete callbacks use.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

class DisOrderDeleteSuccess(private val viewModel: OrderListViewModel) : (String) -> Unit {
    override fun invoke(result: String) {
        viewModel.orderDeleteLiveData.postValue(result)
    }

}
