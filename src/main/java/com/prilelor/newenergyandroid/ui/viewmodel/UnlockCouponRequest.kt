/*
 * Suspend request object that, when invoked, asks the repository to unlock the device coupon with
 * the stored id and returns the string KResponse.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.zhan.mvvm.bean.KResponse

class UnlockCouponRequest(
    private val viewModel: ChargeSelectionViewModel,
    private val testCouponId: String
) {
    suspend operator fun invoke(): KResponse<String> {
        return viewModel.repository.unLockDeviceCouponById(testCouponId)
    }
}
