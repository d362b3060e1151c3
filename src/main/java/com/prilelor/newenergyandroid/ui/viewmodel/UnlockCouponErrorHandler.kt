/*
 * On a failed coupon unlock, this only calls parseHttpException and drops its result, so no
 * LiveData changes.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

class UnlockCouponErrorHandler(
    private val viewModel: ChargeSelectionViewModel
) : (Throwable) -> Unit {

    override fun invoke(e: Throwable) {
        viewModel.parseHttpException(e)
    }
}
