/*
 * On a failed code check, resets loading to 0, posts validCodeV2 false, then calls
 * parseHttpException.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

internal class CheckValidCodeV2Failure(
    private val viewModel: LoginViewModel
): (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        viewModel.loadingLiveData.postValue(0)
        viewModel.validCodeV2.postValue(false)
        viewModel.parseHttpException(e)
    }
}
