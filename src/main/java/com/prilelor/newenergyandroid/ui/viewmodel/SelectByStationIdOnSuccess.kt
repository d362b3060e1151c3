/*
 * Posts the Resource wrapper unchanged to selectByStationLiveData, the same LiveData that
 * SelectByStationIdOnException sets to null on failure.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.Resource
import com.prilelor.newenergyandroid.model.SelectByStationRO

internal class SelectByStationIdOnSuccess(
    private val viewModel: ChargingViewModel,
) : (Resource<SelectByStationRO>) -> Unit {

    override fun invoke(resource: Resource<SelectByStationRO>): Unit {
        viewModel.selectByStationLiveData.postValue(resource)
    }
    }
