/*
 * Suspending call that requests one page of TestOrderPageDTO from the repository's orderTestPage,
 * passing the stored OrderPageRO and page number.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.BasePageResponse
import com.prilelor.newenergyandroid.model.OrderPageRO
import com.prilelor.newenergyandroid.model.TestOrderPageDTO
import com.zhan.mvvm.bean.KResponse

internal class TestOrderListCall(
    private val viewModel: OrderListViewModel,
    private val orderPageRsp: OrderPageRO,
    private val pageNum: Int
) {
    /**
     * The page size is fixed at 10, and pageNum is passed through unchanged.
     */
    suspend fun invoke(): KResponse<BasePageResponse<TestOrderPageDTO>> =
        viewModel.repository.orderTestPage(orderPageRsp, pageNum, 10)
}
