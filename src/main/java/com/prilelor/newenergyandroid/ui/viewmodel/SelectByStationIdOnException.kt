/*
 * On failure, posts null to selectByStationLiveData without parsing the exception, so observers
 * must accept null.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

internal class SelectByStationIdOnException(
    private val viewModel: ChargingViewModel,
) : (Throwable) -> Unit {

    override fun invoke(e: Throwable): Unit {
        viewModel.selectByStationLiveData.postValue(null)
    }
    }
