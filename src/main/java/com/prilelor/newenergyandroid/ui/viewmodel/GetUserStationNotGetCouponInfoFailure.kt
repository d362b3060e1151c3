/*
 * Handles a failed coupon-detail request: the view model parses the throwable into a message,
 * which is posted as a failure Resource to getCouponInfoLiveData.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.Resource

/**
 * FileName: GetUserStationNotGetCouponInfoFailure
 */
internal class GetUserStationNotGetCouponInfoFailure(
    private val viewModel: ChargeSelectionViewModel
) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
       val message = viewModel.parseHttpException(e, false)
        viewModel.getCouponInfoLiveData.postValue(
            Resource.failure(
                message
            )
        )
    }
}
