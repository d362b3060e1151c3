/*
 * Error callback for a password update request: it accepts any Throwable and passes it unchanged
 * to the view model's shared parseHttpException handling.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

/**
 * 修改密码请求失败的处理
 *
 * 处理逻辑：
 * 委托给 ViewModel 的通用异常处理方法
 */
internal class UpdatePasswordErrorHandler(
    private val viewModel: AccountViewModel
) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        viewModel.parseHttpException(e)
    }
}
