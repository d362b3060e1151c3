/*
 * Stores an order code and passes it to repository.orderOccupyDelete when request suspends.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

class OrderOccupyDeleteRequest(private val viewModel: OrderListViewModel, private val orderCode: String) {
    suspend fun request() =
        viewModel.repository.orderOccupyDelete(orderCode)
}
