package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.PhoneValidCodeRO

/**
 * 调用验证码接口时请求
 */
private suspend fun LoginViewModel.validCodeRequest(phoneRO: PhoneValidCodeRO, sign: String) =
    repository.validCode(phoneRO, sign)
