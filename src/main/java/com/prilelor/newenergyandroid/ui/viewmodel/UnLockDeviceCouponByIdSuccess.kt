/*
 * Stateless success callback for the coupon unlock; the returned string is ignored.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

object UnLockDeviceCouponByIdSuccess : (String) -> Unit {
    /**
     * 解锁设备卡券成功回调，无需处理
     */
    override fun invoke(result: String) {

    }


}
