package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.LoginPasswdRO

/**
 * Step one asks the repository whether a valid code must be sent.
 */
internal suspend fun LoginViewModel.loginPasswdRequest(ro: LoginPasswdRO) = repository.loginPasswdIsNeedSendValidCode(ro)
