/*
 * Captures both order codes and passes them, pay code first, to the repository's close call when
 * invoked.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

private class SitePayOrderCloseRequest(
    private val viewModel: OrderListViewModel,
    private val payOrderCode: String,
    private val orderCode: String
) {
    suspend operator fun invoke() =
        viewModel.repository.sitePayOrderClose(payOrderCode, orderCode)
}
