/*
 * Both forms ignore the returned string and post true to their view model's stopChargeLiveData,
 * which postValue permits from any thread.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

class NicStopChargeSuccess(private val viewModel: DeviceMainViewModel) : (String) -> Unit {
    override fun invoke(data: String) {
        viewModel.stopChargeLiveData.postValue(true)
    }
}

fun PersonalPileViewModel.nicStopChargeSuccess(): (String) -> Unit = {
    stopChargeLiveData.postValue(true)
}
