/*
 * Password-login failure handler: runs parseHttpException first, then resets loading to 0.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

internal class LoginPasswdStep2Failure(
    private val viewModel: LoginViewModel
) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        viewModel.parseHttpException(e)
        viewModel.loadingLiveData.postValue(0)
    }
}
