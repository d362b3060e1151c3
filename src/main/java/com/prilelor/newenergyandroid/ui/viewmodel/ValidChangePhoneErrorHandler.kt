/*
 * Error callback for the verify-and-change-phone request, forwarding any Throwable to the view
 * model's shared parseHttpException handling.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

/**
 * 验证并修改手机号失败的处理
 *
 * 处理逻辑：
 * 委托给 ViewModel 的通用异常处理方法
 */
internal class ValidChangePhoneErrorHandler(
    private val viewModel: AccountViewModel
) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        viewModel.parseHttpException(e)
    }
}
