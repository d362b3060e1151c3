/*
 * Holds a fixed request object and passes it to the repository's occupy-list call when invoked
 * inside a coroutine.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.OccListOrderPageRO

private class OrderOccupyHeaderRequest(
    private val viewModel: OrderListViewModel,
    private val orderPageRO: OccListOrderPageRO
) {
    suspend operator fun invoke() = viewModel.repository.orderOccupyList(orderPageRO)
}
