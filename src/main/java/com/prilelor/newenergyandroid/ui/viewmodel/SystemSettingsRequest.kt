package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.SysSettingItem
import com.zhan.mvvm.bean.KResponse

class SystemSettingsRequest(
    private val viewModel: ChargeSelectionViewModel
) {

    suspend operator fun invoke(): KResponse<List<SysSettingItem>> {
        // Requests settings under the single key MaxDepositCoupon.
        return viewModel.repository.systemSettings("MaxDepositCoupon")
    }
}
