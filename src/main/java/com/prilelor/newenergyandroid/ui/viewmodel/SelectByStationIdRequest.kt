/*
 * Request block for the station lookup. It ignores the coroutine scope, passes the park record to
 * repository.selectByStationId and returns that KResponse unchanged. Handling of the result is
 * left to the SelectByStationId handlers.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.AddParkRecordRO
import com.prilelor.newenergyandroid.model.Resource
import com.prilelor.newenergyandroid.model.SelectByStationRO
import com.zhan.mvvm.bean.KResponse

import kotlinx.coroutines.CoroutineScope

internal class SelectByStationIdRequest(
    private val viewModel: ChargingViewModel,
    private val addParkRecordRO: AddParkRecordRO,
) : suspend (CoroutineScope) -> KResponse<Resource<SelectByStationRO>> {

    override suspend fun invoke(scope: CoroutineScope): KResponse<Resource<SelectByStationRO>> {
        return viewModel.repository.selectByStationId(addParkRecordRO)
    }
    }
