/*
 * Function object that hands any Throwable it receives to the view model's parseHttpException.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

internal class OrderDeleteFailureHandler(private val viewModel: OrderListViewModel) :
    (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        viewModel.parseHttpException(e)
    }
}
