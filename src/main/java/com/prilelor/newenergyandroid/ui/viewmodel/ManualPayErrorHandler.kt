/*
 * When a manual-pay request fails, the view model parses the exception, and the error is
 * serialized with Gson and posted as a failure on manualPayLiveData.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.google.gson.Gson
import com.prilelor.newenergyandroid.model.Resource

internal class ManualPayErrorHandler(val viewModel: PayListViewModel) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        val commonErrorRsp = viewModel.parseHttpExceptionCommon(e, false)
        viewModel.manualPayLiveData.postValue(Resource.failure(Gson().toJson(commonErrorRsp)))
    }

}
