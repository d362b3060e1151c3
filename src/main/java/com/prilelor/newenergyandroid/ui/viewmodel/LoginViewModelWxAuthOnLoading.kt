/*
 * Marks the WxAuth request as in progress by posting loading state 2.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

internal class LoginViewModelWxAuthOnLoading(private val viewModel: LoginViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.loadingLiveData.postValue(2)
    }
}
