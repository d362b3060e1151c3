/*
 * On a failed WxLogin, parses the exception but discards its message, clears loading and posts
 * false.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

internal class LoginViewModelWxLoginOnError(private val viewModel: LoginViewModel) :
    (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        viewModel.parseHttpException(throwable)
        viewModel.loadingLiveData.postValue(0)
        viewModel.loginLiveData.postValue(false)
    }
}
