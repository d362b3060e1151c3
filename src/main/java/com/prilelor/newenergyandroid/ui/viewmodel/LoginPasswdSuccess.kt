/*
 * Holds the success callbacks for the two password-login flows.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.LoginRsp
import com.prilelor.newenergyandroid.utils.MMKVHelper
import com.prilelor.newenergyandroid.model.LoginPasswdRsp

internal class LoginPasswdSuccess(
    private val viewModel: AccountViewModel
) : (LoginRsp?) -> Unit {
    override fun invoke(rsp: LoginRsp?) {
        // A null LoginRsp is skipped entirely, so no token is stored and loginLiveData gets no
        // post.
        rsp?.run {
            // The token is saved before true is posted, so observers reacting to the login already
            // find it stored.
            MMKVHelper.setTokenInfo(this)
            viewModel.loginLiveData.postValue(true)
        }
    }
}

 internal class LoginViewModelLoginPasswdSuccess(
    private val viewModel: LoginViewModel
 ) : (LoginPasswdRsp?) -> Unit {
     override fun invoke(data: LoginPasswdRsp?) {
         data?.let {
             // If a code must be sent, the redis key goes to loginPasswdValidLiveData and loading
             // ends with 0. Otherwise the same key goes straight to loginPasswdStep2 and loading
             // is left as it is. A null reply does nothing.
             if (it.isNeedSendValidCode) {
                 viewModel.loginPasswdValidLiveData.postValue(it.redisKey)
                 viewModel.loadingLiveData.postValue(0)
             } else {
                 viewModel.loginPasswdStep2(it.redisKey)
             }
         }
     }
 }
