/*
 * Suspending request that verifies a code and changes the account's phone number through the view
 * model's repository, returning the repository's KResponse.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.zhan.mvvm.bean.KResponse
import kotlinx.coroutines.CoroutineScope

/**
 * 验证并改变手机号请求
 *
 * 实现逻辑：
 * 1. 调用 repository.validChangePhone() 发送验证并修改手机号请求
 */
internal class ValidChangePhoneRequest(
    private val viewModel: AccountViewModel,
    private val phone: String,
    private val validCode: String
) : suspend (CoroutineScope) -> KResponse<String> {
    override suspend fun invoke(scope: CoroutineScope): KResponse<String> {
        // Both phone and validCode are fixed at construction, so a new instance is needed for each
        // attempt with different input.
        return viewModel.repository.validChangePhone(phone, validCode)
    }
}
