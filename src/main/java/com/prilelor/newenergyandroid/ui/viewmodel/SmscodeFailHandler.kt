/*
 * Reacts to a failed verification-code send by showing the send-failure toast string resource.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.R

/**
 * 调用验证码接口回调失败
 */
private class SmscodeFailHandler(private val viewModel: LoginViewModel) : (String) -> Unit {
    override fun invoke(mes: String) {
        viewModel.showToast(R.string.toast_smscode_send_fail)


    }
}
