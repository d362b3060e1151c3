/*
 * Turns a failed coupon request into a failure Resource: the view model parses the throwable into
 * a message, which is posted to getCouponLiveData.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.Resource

/**
 * FileName: GetUserStationNotGetCouponFailure
 */
internal class GetUserStationNotGetCouponFailure(
    private val viewModel: ChargeSelectionViewModel
) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
       val message = viewModel.parseHttpException(e, false)
        viewModel.getCouponLiveData.postValue(
            Resource.failure(
                message
            )
        )
    }
}
