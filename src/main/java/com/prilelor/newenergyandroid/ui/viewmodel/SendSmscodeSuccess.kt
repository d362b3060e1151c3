/*
 * Once the SMS code is sent, shows the success toast resource and posts true to smscodeLiveData,
 * without reading the reply string.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.R

internal class SendSmscodeSuccess(
    private val viewModel: AccountViewModel
) : (String) -> Unit {
    override fun invoke(rsp: String) {
        viewModel.showToast(R.string.toast_smscode_send_success)
        viewModel.smscodeLiveData.postValue(true)
    }
}
