/*
 * Turns a failed request into a message with parseHttpException and shows it as a toast.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

internal class OrderBandCarOnException(
    private val viewModel: ChargingViewModel,
) : (Throwable) -> Unit {

    override fun invoke(e: Throwable): Unit {
        val message = viewModel.parseHttpException(e)
        viewModel.showToast(message)
    }
    }
