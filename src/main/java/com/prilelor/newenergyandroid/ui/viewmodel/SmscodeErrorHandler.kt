/*
 * When the verification-code request throws, parses the error, then posts false to smscodeLiveData
 * and 0 to loadingLiveData.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

/**
 * 调用验证码接口回调失败
 */
private class SmscodeErrorHandler(private val viewModel: LoginViewModel) :
    (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        viewModel.parseHttpException(e)
        viewModel.smscodeLiveData.postValue(false)
        viewModel.loadingLiveData.postValue(0)

    }

}
