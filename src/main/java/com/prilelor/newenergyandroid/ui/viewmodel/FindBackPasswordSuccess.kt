/*
 * After a successful recovery, shows a toast and then posts true to findPasswdLiveData, without
 * reading the reply string.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

internal class FindBackPasswordSuccess(
    private val viewModel: AccountViewModel
) : (String) -> Unit {
    override fun invoke(rsp: String) {
        viewModel.showToast("找回成功")
        viewModel.findPasswdLiveData.postValue(true)
    }
}
