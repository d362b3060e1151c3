/*
 * Wraps the repository's pay-order close request for the given id; call suspends and returns the
 * raw KResponse.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.zhan.mvvm.bean.KResponse

internal class PayOrderCloseCall(
    private val viewModel: ChargeSelectionViewModel,
    private val testCouponId: String
) {

    suspend fun call(): KResponse<String> {
        return viewModel.repository.payOrderClose(testCouponId)
    }

}
