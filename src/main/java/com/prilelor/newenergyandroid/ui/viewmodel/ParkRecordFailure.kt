/*
 * When the park-result query fails, posts a failure Resource with a null message. The throwable is
 * never read.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.Resource

class ParkRecordFailure(
    private val viewModel: PaymentViewModel
) : Function1<Throwable?, Unit> {
    override fun invoke(e: Throwable?) {
        viewModel.queryParkRecordLiveData.postValue(Resource.failure(null))
    }
}
