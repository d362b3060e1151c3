/*
 * Success callback for changing the phone number that tells the user and hands the returned string
 * to updatePhoneLiveData.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

/**
 * 验证并修改手机号成功的处理
 *
 * 处理逻辑：
 * 1. 显示成功提示 Toast
 * 2. 发布到 updatePhoneLiveData 通知上层
 */
internal class ValidChangePhoneSuccessHandler(
    private val viewModel: AccountViewModel
) : (String) -> Unit {
    override fun invoke(result: String) {
        viewModel.showToast("手机号修改成功")
        // postValue delivers the result to observers on the main thread even when called from
        // another thread.
        viewModel.updatePhoneLiveData.postValue(result)
    }
}
