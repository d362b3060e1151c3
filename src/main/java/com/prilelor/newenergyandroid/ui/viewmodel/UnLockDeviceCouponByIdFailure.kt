/*
 * Forwards an unlock failure's throwable to the view model's shared HTTP error parsing and posts
 * nothing itself.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

class UnLockDeviceCouponByIdFailure(
    private val viewModel: PayListViewModel
) : (Throwable) -> Unit {

    /**
     * 解锁设备卡券失败回调
     */
    override fun invoke(throwable: Throwable) {
        viewModel.parseHttpException(throwable)
    }

}
