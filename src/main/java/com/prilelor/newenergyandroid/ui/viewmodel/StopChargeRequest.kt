/*
 * Asks the repository to stop recharging for the given order code.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

internal suspend fun stopChargeRequest(
    viewModel: DeviceMainViewModel,
    orderCode: String
) =
    viewModel.repository.stopRecharge(orderCode)
