package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.ThirdPartyAuthRO

//第三方登录
private suspend fun LoginViewModel.thirdPartyAuthRequest(thirdPartyAuthRO: ThirdPartyAuthRO) =
    repository.thirdPartyAuth(thirdPartyAuthRO)
