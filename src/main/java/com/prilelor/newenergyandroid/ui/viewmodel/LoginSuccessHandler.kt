/*
 * On a successful login, saves the token data from the response before posting true to
 * loginLiveData and 0 to loadingLiveData.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.LoginRsp
import com.prilelor.newenergyandroid.utils.MMKVHelper

private class LoginSuccessHandler(private val viewModel: LoginViewModel) : (LoginRsp) -> Unit {
    override fun invoke(loginRsp: LoginRsp) {
        MMKVHelper.setTokenInfo(loginRsp)
        viewModel.loginLiveData.postValue(true)
        viewModel.loadingLiveData.postValue(0)
    }
}
