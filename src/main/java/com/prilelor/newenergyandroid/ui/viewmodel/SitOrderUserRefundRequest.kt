/*
 * Holds a refund request object and forwards it to the repository's refund call when invoked
 * inside a coroutine.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.SharedRefundRO

private class SitOrderUserRefundRequest(
    private val viewModel: OrderListViewModel,
    private val sharedRefundRO: SharedRefundRO
) {
    suspend operator fun invoke() =
        viewModel.repository.sitOrderUserRefund(sharedRefundRO)
}
