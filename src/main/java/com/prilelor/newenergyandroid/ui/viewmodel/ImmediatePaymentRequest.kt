/*
 * Wraps the immediate-payment call as a KSuspendDataRequest: invoking it suspends on the
 * repository's immediatePayment with the ImmediatePaymentRO captured at construction and returns
 * the KResponse as is.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.ImmediatePaymentBackRO
import com.prilelor.newenergyandroid.model.ImmediatePaymentRO
import com.zhan.mvvm.bean.KResponse

/**
 * FileName: ImmediatePaymentRequest
 */
internal class ImmediatePaymentRequest(
    private val viewModel: ChargeSelectionViewModel,
    private val immediatePaymentRO: ImmediatePaymentRO
) : KSuspendDataRequest<ImmediatePaymentBackRO> {
    override suspend operator fun invoke(): KResponse<ImmediatePaymentBackRO> {
        return viewModel.repository.immediatePayment(immediatePaymentRO)
    }
}
