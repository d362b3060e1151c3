/*
 * Suspend request object that carries one ChargeRO and, when invoked, passes it to the
 * repository's orderIndividualPile, returning the raw KResponse of OrderRsp unchanged.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.ChargeRO
import com.prilelor.newenergyandroid.model.OrderRsp
import com.zhan.mvvm.bean.KResponse

class StartChargeNicOrderRequest(
    private val viewModel: ChargeSelectionViewModel,
    private val chargeRO: ChargeRO
) {
    suspend operator fun invoke(): KResponse<OrderRsp> {
        return viewModel.repository.orderIndividualPile(chargeRO)
    }
}
