/*
 * Holds a device id and, when invoked from a coroutine, asks the repository to delete that device.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.zhan.mvvm.bean.KResponse

internal class DeleteDeviceRequest(
    private val viewModel: AccountViewModel,
    private val deviceId: String
) {
    suspend operator fun invoke(): KResponse<String> = viewModel.repository.deleteDevice(deviceId)
}
