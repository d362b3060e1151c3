/*
 * Loading handler for login; posts 2 to loadingLiveData.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

internal class LoginLoading(
    private val viewModel: LoginViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.loadingLiveData.postValue(2)
    }
}
