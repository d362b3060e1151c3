/*
 * Close-order success callback: it posts the returned string as-is to the close LiveData.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

private class SitePayOrderCloseSuccess(
    private val viewModel: OrderListViewModel
) : (String) -> Unit {
    override fun invoke(string: String) {
        viewModel.orderCloseLiveData.postValue(string)
    }

}
