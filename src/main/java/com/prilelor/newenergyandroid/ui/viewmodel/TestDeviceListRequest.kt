package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.common.BaseResponse
import com.prilelor.newenergyandroid.model.TestDevice
import kotlin.coroutines.cancellation.CancellationException

internal suspend fun CommonNaviViewModel.testDeviceListRequest(): BaseResponse<List<TestDevice>> {

    return try {
        repository.equipList()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        // Any other failure yields an empty list, indistinguishable from having no devices.
        BaseResponse(emptyList())
    }

}
