/*
 * Success callbacks for order deletion that post the returned string to the owning view model's
 * orderDeleteLiveData; postValue allows calling from a background thread.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

class DeleteOrderSuccess(private val viewModel: OrderListViewModel) : (String) -> Unit {
    override fun invoke(result: String) {
        viewModel.orderDeleteLiveData.postValue(result)
    }
}

internal class PersonalPileViewModelDeleteOrderSuccess(private val viewModel: PersonalPileViewModel) : Function1<String, Unit> {
    override fun invoke(data: String) {
        viewModel.run {
            orderDeleteLiveData.postValue(data)
        }
    }
}
