package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.ThirdPartyLoginRO

/**
 * 第三方登录请求
 */
private suspend fun LoginViewModel.thirdPartyLoginRequest(thirdPartyLoginRO: ThirdPartyLoginRO) =
    repository.thirdPartyLogin(thirdPartyLoginRO)
