/*
 * Close-order failure callback: it parses the exception, discards the message and posts an empty
 * string.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

private class SitePayOrderCloseError(
    private val viewModel: OrderListViewModel
) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        viewModel.parseHttpException(e)
        viewModel.orderCloseLiveData.postValue("")
    }

}
