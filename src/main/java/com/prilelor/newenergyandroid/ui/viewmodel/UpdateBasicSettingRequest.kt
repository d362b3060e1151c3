/*
 * Submits a basic-settings update object through the repository, with one overload for
 * DeviceMainViewModel and one for PersonalPileViewModel.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.PersonalPileBasicSettingRO
import com.zhan.mvvm.bean.KResponse

/**
 * The return type is inferred from the repository call, while the other overload declares
 * KResponse<String>.
 */
internal suspend fun updateBasicSettingRequest(
    viewModel: DeviceMainViewModel,
    update: PersonalPileBasicSettingRO
) =
    viewModel.repository.personalPileBasicSettingUpdate(update)

/**
 * （充电桩基础设置-更新）：提交基础设置（接口）
 *
 * @param viewModel PersonalPileViewModel
 * @param update RO
 *
 */
internal suspend fun updateBasicSettingRequest(
  viewModel: PersonalPileViewModel, update: PersonalPileBasicSettingRO
): KResponse<String> {
  return viewModel.repository.personalPileBasicSettingUpdate(update)
}
