/*
 * Holds the error callbacks for the two password-login flows. The AccountViewModel callback parses
 * the error and posts false to loginLiveData. The LoginViewModel callback parses the error and
 * posts 0 to loadingLiveData.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

internal class LoginPasswdFailure(
    private val viewModel: AccountViewModel
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        viewModel.parseHttpException(error)
        viewModel.loginLiveData.postValue(false)
    }
}

 internal class LoginViewModelLoginPasswdFailure(
    private val viewModel: LoginViewModel
 ) : (Throwable) -> Unit {
     override fun invoke(e: Throwable) {
         viewModel.parseHttpException(e)
         viewModel.loadingLiveData.postValue(0)
     }
 }
