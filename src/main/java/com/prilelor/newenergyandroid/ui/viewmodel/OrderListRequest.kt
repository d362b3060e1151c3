/*
 * Fetches order list pages in two ways: OrderListRequest stores a filter object and a page number
 * for a later suspended repository.orderPage call, and the PersonalPileViewModel extension fetches
 * one device's order list directly.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.OrderPageRO
import com.prilelor.newenergyandroid.model.BasePageResponse
import com.prilelor.newenergyandroid.model.PersonalPileOrder
import com.zhan.mvvm.bean.KResponse

class OrderListRequest (private val viewModel: OrderListViewModel, private val orderPageRsp: OrderPageRO, private val pageNum: Int) {
    // requests pages of 10 entries
    suspend fun request() =
        viewModel.repository.orderPage(orderPageRsp, pageNum, 10)
}

suspend fun PersonalPileViewModel.orderListRequest(
    deviceId: String,
    page: Int,
    orderType: Int,
    beginTime: String,
    endTime: String
): KResponse<BasePageResponse<PersonalPileOrder>> {
    // The page size is also fixed at 10 here, and the other arguments are passed straight through
    // in their declared order.
    return repository.personalPileOrderList(
        deviceId,
        page,
        10,
        orderType,
        beginTime,
        endTime
    )
}
