/*
 * Fetches system settings for the fixed key MaxDepositCoupon from the repository, through a
 * request object for ChargeSelectionViewModel and an extension function making the same call for
 * TestBuyViewModel.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.SysSettingItem
import com.zhan.mvvm.bean.KResponse

class SystemSettingsRequest(
    private val viewModel: ChargeSelectionViewModel
) {

    suspend operator fun invoke(): KResponse<List<SysSettingItem>> {
        return viewModel.repository.systemSettings("MaxDepositCoupon")
    }
}

//系统配置项读取
suspend fun TestBuyViewModel.requestSystemSettings(): KResponse<List<SysSettingItem>> {
    return repository.systemSettings("MaxDepositCoupon")
}
