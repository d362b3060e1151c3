package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.LoginPasswdRsp

 internal class LoginPasswdSuccess(
    private val viewModel: LoginViewModel
 ) : (LoginPasswdRsp?) -> Unit {
     override fun invoke(data: LoginPasswdRsp?) {
         // Null data posts nothing and leaves loading as it was.
         data?.let {
             // Loading is cleared only when a code is needed. Otherwise it stays on through step
             // two.
             if (it.isNeedSendValidCode) {
                 viewModel.loginPasswdValidLiveData.postValue(it.redisKey)
                 viewModel.loadingLiveData.postValue(0)
             } else {
                 viewModel.loginPasswdStep2(it.redisKey)
             }
         }
     }
 }
