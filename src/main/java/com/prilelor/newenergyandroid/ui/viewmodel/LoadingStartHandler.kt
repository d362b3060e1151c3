/*
 * Posts 1 to the view model's loadingLiveData when a request begins.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

/**
 * 请求开始回调
 */
private class LoadingStartHandler(private val viewModel: LoginViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.loadingLiveData.postValue(1)
    }


}
