/*
 * On a failed WxAuth request, clears the loading state with 0, then posts a failure Resource
 * carrying the parsed message.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.Resource

internal class LoginViewModelWxAuthOnError(private val viewModel: LoginViewModel) :
    (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        viewModel.loadingLiveData.postValue(0)
        val msg: String = viewModel.parseHttpException(throwable)
        viewModel.wxAuthRspLiveData.postValue(Resource.failure(msg))
    }
}
