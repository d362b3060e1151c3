/*
 * Passes the failure to parseHttpException and discards the returned message; no LiveData is
 * updated.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

internal class OrderDetailOnException(
    private val viewModel: ChargingViewModel,
) : (Throwable) -> Unit {

    override fun invoke(e: Throwable): Unit {
        viewModel.parseHttpException(e)
    }
    }
