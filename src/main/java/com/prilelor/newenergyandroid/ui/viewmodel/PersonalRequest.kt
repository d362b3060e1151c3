/*
 * Gives DeviceMainViewModel an invokable class for the repository's personal() call, and gives
 * three other view models extensions that make the same call.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.PersonalRsp
import com.zhan.mvvm.bean.KResponse

class PersonalRequest(private val viewModel: DeviceMainViewModel) {

    suspend operator fun invoke(): KResponse<PersonalRsp> {
        return viewModel.repository.personal()
    }
}

/**
 * The return type is inferred from personal() and so always matches that call's KResponse.
 */
internal suspend fun IDCardViewModel.requestPersonal() = repository.personal()

/**
 * 请求基本信息
 */
private suspend fun LoginViewModel.personalRequest() = repository.personal()

private suspend fun PersonalIndexViewModel.personalRequest(): KResponse<PersonalRsp> {
    return repository.personal()
}
