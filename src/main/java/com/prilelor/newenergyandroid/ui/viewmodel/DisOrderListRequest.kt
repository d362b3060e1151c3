/*
 * Stores a filter object and a page number, and when request is called fetches that page through
 * repository.dischargeOrderPage.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.DisOrderPageRO

class DisOrderListRequest(
    private val viewModel: OrderListViewModel,
    private val orderPageRsp: DisOrderPageRO,
    private val pageNum: Int
) {
    // requests pages of 10 entries
    suspend fun request() =
        viewModel.repository.dischargeOrderPage(orderPageRsp, pageNum, 10)
}
