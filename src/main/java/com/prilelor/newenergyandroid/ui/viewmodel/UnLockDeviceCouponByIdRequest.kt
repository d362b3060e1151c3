/*
 * Suspend request block that asks the view model's repository to unlock the one coupon whose id
 * was given at construction; the scope argument goes unused.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.zhan.mvvm.bean.KResponse
import kotlinx.coroutines.CoroutineScope

class UnLockDeviceCouponByIdRequest(
    private val viewModel: PayListViewModel,
    private val testCouponId: String
) : suspend (CoroutineScope) -> KResponse<String> {
    /**
     * 按ID解锁设备卡券
     */
    override suspend fun invoke(scope: CoroutineScope): KResponse<String> {
        return viewModel.repository.unLockDeviceCouponById(testCouponId)
    }

}
