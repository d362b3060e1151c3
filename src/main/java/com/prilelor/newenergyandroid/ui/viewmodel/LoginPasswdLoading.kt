/*
 * Loading handler for password login; posts 2 to loadingLiveData, like LoginLoading.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

internal class LoginPasswdLoading(
    private val viewModel: LoginViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.loadingLiveData.postValue(2)
    }
}
