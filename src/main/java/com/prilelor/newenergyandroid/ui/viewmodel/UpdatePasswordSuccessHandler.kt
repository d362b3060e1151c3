/*
 * Success callback for a password update that takes the phone string the request produced and
 * reports the result on the view model.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

/**
 * 修改密码请求成功的处理
 *
 * 处理逻辑：
 * 1. 显示成功提示 Toast
 * 2. 发布到 updatePasswdPhoneLiveData 通知上层
 */
internal class UpdatePasswordSuccessHandler(
    private val viewModel: AccountViewModel
) : (String) -> Unit {
    override fun invoke(phone: String) {
        // The toast is shown before the phone is published, so observers react after the user has
        // been notified.
        viewModel.showToast("密码修改成功")
        viewModel.updatePasswdPhoneLiveData.postValue(phone)
    }
}
