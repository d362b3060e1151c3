package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.common.BaseResponse
import com.prilelor.newenergyandroid.model.TestDevice

internal suspend fun CommonNaviViewModel.testDeviceListRequest(): BaseResponse<List<TestDevice>> {

    return try {
        repository.equipList()
    } catch (e: Exception) {
        // Any failure yields an empty list, indistinguishable from having no devices.
        BaseResponse(emptyList())
    }

}
