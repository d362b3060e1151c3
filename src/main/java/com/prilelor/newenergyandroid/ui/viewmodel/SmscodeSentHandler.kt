/*
 * After a verification code is sent, resets loadingLiveData to 0, shows the success toast and
 * posts true to smscodeLiveData.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.R

/**
 * 调用验证码接口时请求回调
 */
private class SmscodeSentHandler(private val viewModel: LoginViewModel) : (String) -> Unit {
    override fun invoke(validCode: String) {
        viewModel.loadingLiveData.postValue(0)
        viewModel.showToast(R.string.toast_smscode_send_success)
        viewModel.smscodeLiveData.postValue(true)

    }


}
