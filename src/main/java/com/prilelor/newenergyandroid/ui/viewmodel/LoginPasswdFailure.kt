package com.prilelor.newenergyandroid.ui.viewmodel

internal class LoginPasswdFailure(
    private val viewModel: AccountViewModel
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        viewModel.parseHttpException(error)
        // Failure always posts false, after the error is parsed.
        viewModel.loginLiveData.postValue(false)
    }
}
