/*
 * Error callback for the login device list request, forwarding any Throwable to the view model's
 * shared parseHttpException handling.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

/**
 * 用户设备列表请求失败的处理
 *
 * 处理逻辑：
 * 委托给 ViewModel 的通用异常处理方法
 */
internal class UserDeviceListErrorHandler(
    private val viewModel: AccountViewModel
) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        viewModel.parseHttpException(e)
    }
}
