/*
 * Suspending request that fetches the user's login device list from the view model's repository,
 * typed as a function from CoroutineScope to a KResponse.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.LoginDevice
import com.zhan.mvvm.bean.KResponse
import kotlinx.coroutines.CoroutineScope

/**
 * 用户设备列表请求
 *
 * 实现逻辑：
 * 1. 调用 repository.userDeviceList() 获取设备列表
 */
internal class UserDeviceListRequest(
    private val viewModel: AccountViewModel
) : suspend (CoroutineScope) -> KResponse<List<LoginDevice>> {
    override suspend fun invoke(scope: CoroutineScope): KResponse<List<LoginDevice>> {
        // The repository's KResponse is returned as is, without unwrapping or checking it here.
        return viewModel.repository.userDeviceList()
    }
}
