/*
 * Posts a request failure to obdOrderListLiveData as a failure Resource.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.Resource

private class ObdOrderPageError(
    private val viewModel: PersonalIndexViewModel,
) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        // postValue lets this run off the main thread.
        viewModel.obdOrderListLiveData.postValue(Resource.failure(viewModel.parseHttpException(e, false)))
    }
}
