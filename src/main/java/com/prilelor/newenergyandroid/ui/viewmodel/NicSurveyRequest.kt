/*
 * Asks repository.nicSurvey for a device code's survey result string.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.zhan.mvvm.bean.KResponse

suspend fun PersonalPileViewModel.nicSurveyRequest(deviceCode: String): KResponse<String> {
    return repository.nicSurvey(deviceCode)
}
