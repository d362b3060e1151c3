/*
 * Success handler for a coupon unlock that accepts any result, null included, and does nothing
 * with it.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

object UnlockCouponSuccessHandler : (String?) -> Unit {

    override fun invoke(result: String?) {
        // ignore
    }
}
