/*
 * Suspending request that unlocks a device coupon by its id through the repository.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.zhan.mvvm.bean.KResponse

internal suspend fun TestBuyViewModel.unLockDeviceCouponByIdCall(testCouponId: String): KResponse<String> {
    return repository.unLockDeviceCouponById(testCouponId)
}
