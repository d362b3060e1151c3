package com.prilelor.newenergyandroid.ui.viewmodel

internal class SelectByStationIdOnException(
    private val viewModel: ChargingViewModel,
) : (Throwable) -> Unit {

    override fun invoke(p1: Throwable): Unit {
        // Null marks the failed lookup. No error message is parsed or shown.
        viewModel.selectByStationLiveData.postValue(null)
    }
    }
