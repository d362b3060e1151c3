package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.OrderPageRO

/**
 * Uses the same fixed page size as the discharge list request.
 */
class OrderListRequest (private val viewModel: OrderListViewModel, private val orderPageRsp: OrderPageRO, private val pageNum: Int) {
    // requests pages of 10 entries
    suspend fun request() =
        viewModel.repository.orderPage(orderPageRsp, pageNum, 10)
}
