/*
 * After 100 milliseconds, unlocks the coupon and, if the order code is not null or empty, closes
 * that payment order.
 */
package com.prilelor.newenergyandroid.ui.activity.charge

import kotlinx.coroutines.delay

suspend fun ChargeSelectionActivity2.unlockCouponAndPayClose(orderCode: String?) {
  delay(100)
  unLockCoupon()
  if (!orderCode.isNullOrEmpty()) {
    chargeSelectionViewModel.payOrderClose(orderCode)
  }
}
