/*
 * Success handler for coupon unlocking that ignores the returned string.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

internal object TestBuyViewModelUnLockDeviceCouponByIdNoop: Function1<String, Unit> {
    override fun invoke(result: String) {}
}
