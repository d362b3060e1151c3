/*
 * Wraps the repository's recharge-card payment request around a fixed request object, so a caller
 * can run it as a suspend function.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.ImmediatePaymentBackRO
import com.prilelor.newenergyandroid.model.PayRechargeChargeCardRO
import com.zhan.mvvm.bean.KResponse

class PayRechargeChargeCardCall(
    private val viewModel: PayListViewModel,
    private val ro: PayRechargeChargeCardRO
) {
    /**
     * Each call sends the same ro again and hands back the KResponse unchanged for the caller to
     * unwrap.
     */
    suspend operator fun invoke(): KResponse<ImmediatePaymentBackRO?> {
        return viewModel.repository.payRechargeChargeCard(ro)
    }
}
