/*
 * On a login failure, parses the error, then posts 0 to loadingLiveData and false to
 * loginLiveData.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

private class LoginFailHandler(private val viewModel: LoginViewModel) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        viewModel.parseHttpException(e)
        viewModel.loadingLiveData.postValue(0)
        viewModel.loginLiveData.postValue(false)
    }
}
