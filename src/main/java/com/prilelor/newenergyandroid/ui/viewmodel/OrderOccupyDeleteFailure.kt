/*
 * Error callback for orderOccupyDelete that only calls parseHttpException and posts no LiveData
 * value.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

class OrderOccupyDeleteFailure(private val viewModel: OrderListViewModel) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        viewModel.parseHttpException(error)
    }

}
