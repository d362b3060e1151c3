/*
 * When third-party auth throws, shows the parsed error text as a toast, then posts 0 to
 * loadingLiveData and false to loginLiveData.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

private class ThirdPartyAuthFailHandler(private val viewModel: LoginViewModel) :
    (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        val hsError: String = viewModel.parseHttpException(e)
        viewModel.showToast(hsError)
        viewModel.loadingLiveData.postValue(0)
        viewModel.loginLiveData.postValue(false)
    }

}
