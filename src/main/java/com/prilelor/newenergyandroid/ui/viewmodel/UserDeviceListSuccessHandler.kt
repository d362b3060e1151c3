/*
 * Success callback for the device list request that publishes the received LoginDevice list to the
 * view model's LiveData.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.LoginDevice

/**
 * 用户设备列表请求成功的处理
 *
 * 处理逻辑：
 * 1. 将结果发布到 loginDeviceListLiveData
 */
internal class UserDeviceListSuccessHandler(
    private val viewModel: AccountViewModel
) : (List<LoginDevice>) -> Unit {
    override fun invoke(devices: List<LoginDevice>) {
        // postValue lets this run off the main thread, and an empty list is posted like any other.
        viewModel.loginDeviceListLiveData.postValue(devices)
    }
}
