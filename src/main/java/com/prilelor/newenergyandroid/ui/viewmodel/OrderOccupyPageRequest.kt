/*
 * Captures the request object and page number, then calls the repository's paged occupy query when
 * invoked, with the constant 10 as its third argument.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.OrderPageRO

private class OrderOccupyPageRequest(
    private val viewModel: OrderListViewModel,
    private val orderPageRsp: OrderPageRO,
    private val pageNum: Int
) {
    suspend operator fun invoke() =
        viewModel.repository.orderOccupyPage(orderPageRsp, pageNum, 10)
}
