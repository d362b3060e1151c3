/*
 * On failure, calls parseHttpException and ignores its result.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

internal class OrderChargeDetailOnException(
    private val viewModel: ChargingViewModel,
) : (Throwable) -> Unit {

    override fun invoke(e: Throwable): Unit {
        viewModel.parseHttpException(e)

        // Observers of orderDetailLiveData must accept this null value.
        viewModel.orderDetailLiveData.postValue(null)
    }
    }
