package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.LoginPasswdValidRO
import com.prilelor.newenergyandroid.model.LoginRsp
import com.zhan.mvvm.bean.KResponse

internal class LoginPasswdRequest(
    private val viewModel: AccountViewModel,
    private val loginPasswdValidRO: LoginPasswdValidRO
) {
    /**
     * Returns KResponse of LoginRsp. The success handler also accepts a null body.
     */
    suspend operator fun invoke(): KResponse<LoginRsp> = viewModel.repository.loginPasswd(loginPasswdValidRO)
}
