/*
 * Forwards the station lookup's Resource unchanged to selectByStationLiveData, so its state comes
 * from the payload itself; the paired error handler posts nothing.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.Resource
import com.prilelor.newenergyandroid.model.SelectByStationRO

internal class SelectByStationIdSuccessHandler(
    private val viewModel: ChargeSelectionViewModel
) : (Resource<SelectByStationRO>) -> Unit {

    override fun invoke(resp: Resource<SelectByStationRO>) {
        viewModel.selectByStationLiveData.postValue(resp)
    }

}
