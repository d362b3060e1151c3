/*
 * On a failed pay-status call, only parseHttpException runs; getPayStatusLiveData receives no
 * post.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

internal class GetPayStatusErrorHandler(
    private val viewModel: ChargeSelectionViewModel,
) : Function1<Throwable, Unit> {
    override fun invoke(e: Throwable) {
        viewModel.parseHttpException(e)
    }
}
