/*
 * Sends an AddParkRecordRO to the repository's selectByStationId and returns the response, whose
 * payload is already a Resource, the type SelectByStationIdSuccessHandler forwards as is.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.AddParkRecordRO
import com.prilelor.newenergyandroid.model.Resource
import com.prilelor.newenergyandroid.model.SelectByStationRO
import com.zhan.mvvm.bean.KResponse

internal class SelectByStationIdCall(
    private val viewModel: ChargeSelectionViewModel,
    private val addParkRecordRO: AddParkRecordRO
) {

    suspend fun call(): KResponse<Resource<SelectByStationRO>> {
        return viewModel.repository.selectByStationId(addParkRecordRO)
    }

}
