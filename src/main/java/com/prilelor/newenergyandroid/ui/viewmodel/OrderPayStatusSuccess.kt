/*
 * Success callback that posts the status string, including null, as a success on
 * orderPayStatusLiveData.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.Resource

internal class OrderPayStatusSuccess(private val viewModel: PaymentViewModel) : (String?) -> Unit {
    override fun invoke(status: String?) {
        viewModel.orderPayStatusLiveData.postValue(Resource.success(status))

    }

}
