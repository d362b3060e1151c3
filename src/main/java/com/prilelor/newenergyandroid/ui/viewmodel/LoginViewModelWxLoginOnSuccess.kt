/*
 * On a successful WxLogin, saves the response's token info before posting true to loginLiveData
 * and 0 to loadingLiveData.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.LoginRsp
import com.prilelor.newenergyandroid.utils.MMKVHelper

internal class LoginViewModelWxLoginOnSuccess(private val viewModel: LoginViewModel) :
    (LoginRsp) -> Unit {
    override fun invoke(rsp: LoginRsp) {
        MMKVHelper.setTokenInfo(rsp)
        viewModel.loginLiveData.postValue(true)
        viewModel.loadingLiveData.postValue(0)
    }
}
