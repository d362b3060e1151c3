/*
 * Success callback for setting a password: it shows a toast and posts an empty string to
 * setPasswdLiveData, ignoring the response data.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

class SetPasswdSuccessHandler(
    @JvmField val viewModel: AccountViewModel
) : (String?) -> Unit {
    override fun invoke(data: String?) {
        viewModel.showToast("密码设置成功")
        viewModel.setPasswdLiveData.postValue("")
    }
}
