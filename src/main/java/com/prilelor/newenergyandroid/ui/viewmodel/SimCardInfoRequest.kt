/*
 * Fetches SIM card info for one device id from the repository, and the payload may be null.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.SimCardInfo
import com.zhan.mvvm.bean.KResponse

internal suspend fun simCardInfoRequest(
    viewModel: DeviceMainViewModel,
    deviceId: String
): KResponse<SimCardInfo?> {
    return viewModel.repository.simCardInfo(deviceId)
}
