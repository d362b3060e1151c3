/*
 * Forwards privacy phone binding to the repository, always adding the string "1" as the third
 * argument.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.zhan.mvvm.bean.KResponse

internal suspend fun PersonalPileViewModel.bindPrivacyPhoneRequest(
    answerPhone: String, orderCode: String,
): KResponse<String> {
    return repository.bindPrivacyPhone(answerPhone, orderCode, "1")
}
