/*
 * Binds a ChargeRO to the repository's order request, so a caller can start charging by invoking
 * this object.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.ChargeRO
import com.prilelor.newenergyandroid.model.OrderRsp
import com.zhan.mvvm.bean.KResponse

class StartChargeCall(
    private val viewModel: PayListViewModel,
    private val ro: ChargeRO
) {
    suspend operator fun invoke(): KResponse<OrderRsp?> {
        // The raw KResponse comes back; splitting it into success or failure happens outside this
        // class.
        return viewModel.repository.order(ro)
    }
}
