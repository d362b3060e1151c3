/*
 * Suspending pass-through that asks the repository for the connection list of the given deviceCode
 * and gunCode; the returned payload type allows null.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.DualChargeGun
import com.zhan.mvvm.bean.KResponse

internal suspend fun getGunConnectionListRequest(
    viewModel: ChargeSelectionViewModel,
    deviceCode: String,
    gunCode: String,
): KResponse<List<DualChargeGun>?> = viewModel.repository.getGunConnectionList(deviceCode, gunCode)
