/*
 * Wraps a successful WxAuth response as a success Resource; unlike the error handler, it leaves
 * the loading state unchanged.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.Resource
import com.prilelor.newenergyandroid.model.WxAuthRsp

internal class LoginViewModelWxAuthOnSuccess(private val viewModel: LoginViewModel) :
    (WxAuthRsp) -> Unit {
    override fun invoke(rsp: WxAuthRsp) {
        viewModel.wxAuthRspLiveData.postValue(Resource.success(rsp))
    }
}
