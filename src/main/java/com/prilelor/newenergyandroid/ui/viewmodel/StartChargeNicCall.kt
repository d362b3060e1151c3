/*
 * Works the same way as StartChargeCall but sends the ChargeRO to orderIndividualPile instead of
 * order.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.ChargeRO
import com.prilelor.newenergyandroid.model.OrderRsp
import com.zhan.mvvm.bean.KResponse

class StartChargeNicCall(
    private val viewModel: PayListViewModel,
    private val ro: ChargeRO
) {
    /**
     * It returns the same KResponse<OrderRsp?> type as the order path, so both paths can share the
     * same result handling.
     */
    suspend operator fun invoke(): KResponse<OrderRsp?> {
        return viewModel.repository.orderIndividualPile(ro)
    }
}
