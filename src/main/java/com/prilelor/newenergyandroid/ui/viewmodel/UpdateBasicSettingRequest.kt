package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.PersonalPileBasicSettingRO

/**
 * The whole settings object goes in one call, and the result type follows the repository.
 */
private suspend fun updateBasicSettingRequest(
    viewModel: DeviceMainViewModel,
    update: PersonalPileBasicSettingRO
) =
    viewModel.repository.personalPileBasicSettingUpdate(update)
