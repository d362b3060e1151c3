/*
 * Clears the view model's advertising list whenever the request fails, by posting an empty list.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

class AdvertisingListErrorHandler(
    private val viewModel: DeviceMainViewModel
) : Function1<Throwable, Unit> {

    override fun invoke(error: Throwable) {
        viewModel.adListLiveData.postValue(emptyList())
    }
}
