package com.prilelor.newenergyandroid.ui.viewmodel

import com.zhan.mvvm.bean.KResponse

/**
 * Stops charging by pile code, not order code; returns the response body.
 */
suspend fun PersonalPileViewModel.nicStopChargeRequest(pileCode: String): KResponse<String> {
    return repository.nicStopCharge(pileCode)
}
