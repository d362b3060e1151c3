/*
 * Error callback that only hands the throwable to parseHttpException and posts no LiveData value.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

internal class OrderDetailError(private val viewModel: PaymentViewModel) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        viewModel.parseHttpException(e)

    }

}
