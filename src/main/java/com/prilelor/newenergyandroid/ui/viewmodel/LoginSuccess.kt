/*
 * Login success handler: saves a non-null LoginRsp through MMKVHelper.setTokenInfo before posting
 * true to loginLiveData, so observers of that flag find the token already stored.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.LoginRsp
import com.prilelor.newenergyandroid.utils.MMKVHelper

 internal class LoginSuccess(
    private val viewModel: LoginViewModel
 ) : (LoginRsp?) -> Unit {
     override fun invoke(data: LoginRsp?) {
         data?.let {
             MMKVHelper.setTokenInfo(it)
             viewModel.loginLiveData.postValue(true)
         }
         // Runs even when data is null, so loading clears without a login signal.
         viewModel.loadingLiveData.postValue(0)
     }
 }
