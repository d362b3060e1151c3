/*
 * Calls the repository's nicStopCharge for a pile code through an invokable class bound to a
 * DeviceMainViewModel, or directly as a PersonalPileViewModel extension.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.zhan.mvvm.bean.KResponse

class NicStopChargeRequest(private val viewModel: DeviceMainViewModel, private val pileCode: String) {

    suspend operator fun invoke(): KResponse<String> {
        return viewModel.repository.nicStopCharge(pileCode)
    }
}

suspend fun PersonalPileViewModel.nicStopChargeRequest(pileCode: String): KResponse<String> {
    return repository.nicStopCharge(pileCode)
}
