/*
 * Login failure handler: resets loading to 0, then passes the exception to parseHttpException.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

internal class LoginFailure(
    private val viewModel: LoginViewModel
) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        viewModel.loadingLiveData.postValue(0)
        viewModel.parseHttpException(e)
    }
}
