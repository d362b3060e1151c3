package com.prilelor.newenergyandroid.ui.viewmodel

/**
 * On failure only the error is parsed, and orderDeleteLiveData receives no value.
 */
class DeleteOrderFailure(private val viewModel: OrderListViewModel) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        viewModel.parseHttpException(error)
    }
}
