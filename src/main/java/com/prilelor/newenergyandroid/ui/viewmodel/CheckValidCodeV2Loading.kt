/*
 * Loading handler for the code check; posts 4 to loadingLiveData.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

internal class CheckValidCodeV2Loading(private val viewModel: LoginViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.loadingLiveData.postValue(4)
    }
}
