/*
 * Supplies the suspending repository calls that password login goes through.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.LoginPasswdValidRO
import com.prilelor.newenergyandroid.model.LoginRsp
import com.zhan.mvvm.bean.KResponse
import com.prilelor.newenergyandroid.model.LoginPasswdRO

/**
 * Sends the LoginPasswdValidRO to the repository and returns the wrapped LoginRsp, which
 * LoginPasswdSuccess stores as token info.
 */
internal class LoginPasswdRequest(
    private val viewModel: AccountViewModel,
    private val loginPasswdValidRO: LoginPasswdValidRO
) {
    suspend operator fun invoke(): KResponse<LoginRsp> = viewModel.repository.loginPasswd(loginPasswdValidRO)
}

/**
 * Asks the repository, through loginPasswdIsNeedSendValidCode, about the LoginPasswdRO, for
 * LoginViewModel callers.
 */
internal suspend fun LoginViewModel.loginPasswdRequest(ro: LoginPasswdRO) = repository.loginPasswdIsNeedSendValidCode(ro)
