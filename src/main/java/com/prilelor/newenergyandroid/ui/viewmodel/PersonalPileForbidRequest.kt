/*
 * Sends a forbid request for one device through the repository and returns its string response
 * unchanged.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.zhan.mvvm.bean.KResponse

internal suspend fun personalPileForbidRequest(
    viewModel: DeviceMainViewModel,
    deviceId: String,
    isForbid: Int,
    isBluetoothOperator: Int
): KResponse<String> {
    // The timestamp is read at call time, so each call sends a fresh value.
    return viewModel.repository.personalPileForbid(
        deviceId,
        isForbid,
        isBluetoothOperator, System.currentTimeMillis()
    )
}
