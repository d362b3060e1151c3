/*
 * Stores an order code and passes it to repository.disOrderDelete when request suspends.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

class DisOrderDeleteRequest(private val viewModel: OrderListViewModel, private val orderCode: String) {
    suspend fun request() =
        viewModel.repository.disOrderDelete(orderCode)
}
