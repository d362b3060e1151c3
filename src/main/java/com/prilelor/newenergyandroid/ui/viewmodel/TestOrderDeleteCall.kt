package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.OrderDeleteRsp
import com.zhan.mvvm.bean.KResponse

/**
 * Suspending call that sends the stored OrderDeleteRsp to the repository's testOrderDelete and
 * returns the KResponse<String> as it is.
 */
internal class TestOrderDeleteCall(
    private val viewModel: OrderListViewModel,
    private val orderDeleteRsp: OrderDeleteRsp
) {
    suspend fun invoke(): KResponse<String> = viewModel.repository.testOrderDelete(orderDeleteRsp)
}
