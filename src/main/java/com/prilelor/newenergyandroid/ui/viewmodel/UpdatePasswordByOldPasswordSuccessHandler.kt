/*
 * Success callback for the old-password change: it shows a toast and posts an empty string to
 * updatePasswdOldLiveData, ignoring the response data.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

class UpdatePasswordByOldPasswordSuccessHandler(
    @JvmField val viewModel: AccountViewModel
) : (String?) -> Unit {
    override fun invoke(data: String?) {
        viewModel.showToast("密码修改成功")
        viewModel.updatePasswdOldLiveData.postValue("");
    }
}
