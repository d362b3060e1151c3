package com.prilelor.newenergyandroid.ui.viewmodel

/**
 * All three delete kinds post here, so observers cannot tell which one succeeded.
 */
class DeleteOrderSuccess(private val viewModel: OrderListViewModel) : (String) -> Unit {
    override fun invoke(result: String) {
        viewModel.orderDeleteLiveData.postValue(result)
    }
}
