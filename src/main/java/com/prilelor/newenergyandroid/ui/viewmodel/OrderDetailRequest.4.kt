package com.prilelor.newenergyandroid.ui.viewmodel

/**
 * No paging here: a single order is fetched by its code.
 */
class OrderDetailRequest(private val viewModel: OrderListViewModel, private val orderCode: String) {
    suspend fun request() =
        viewModel.repository.orderData(orderCode)
}
