/*
 * Failure callback for coupon unlocking: it only calls parseHttpException and updates no LiveData.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

internal class TestBuyViewModelUnLockDeviceCouponByIdFailure(private val viewModel: TestBuyViewModel) : Function1<Throwable,Unit> {
    override fun invoke(it: Throwable) {
        viewModel.parseHttpException(it)
    }
}
