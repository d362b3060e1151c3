/*
 * Binds an ImmediatePaymentRO to the view model's repository; each call suspends, sends that same
 * request object and returns the KResponse wrapping a UserPaymentRsp.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.ImmediatePaymentRO
import com.prilelor.newenergyandroid.model.UserPaymentRsp
import com.zhan.mvvm.bean.KResponse

internal class PayScoreOrderCreateCall(
    private val viewModel: ChargeSelectionViewModel,
    private val immediateScorePaymentRO: ImmediatePaymentRO,
) {

    suspend fun call(): KResponse<UserPaymentRsp> {
        return viewModel.repository.payScoreOrderCreate(immediateScorePaymentRO)
    }

}
