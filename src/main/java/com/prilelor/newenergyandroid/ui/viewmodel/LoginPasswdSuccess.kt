package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.LoginRsp
import com.prilelor.newenergyandroid.utils.MMKVHelper

internal class LoginPasswdSuccess(
    private val viewModel: AccountViewModel
) : (LoginRsp?) -> Unit {
    override fun invoke(rsp: LoginRsp?) {
        // A null response stores no token and posts nothing. The token is saved before true is
        // posted.
        rsp?.run {
            MMKVHelper.setTokenInfo(this)
            viewModel.loginLiveData.postValue(true)
        }
    }
}
