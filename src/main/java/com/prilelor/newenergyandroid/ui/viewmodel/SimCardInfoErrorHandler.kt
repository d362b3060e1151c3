/*
 * Turns a failed SIM card info request into a failure Resource on simCardInfoLiveData.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.Resource

private class SimCardInfoErrorHandler(
    private val viewModel: DeviceMainViewModel
) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        // isShowToast is false here, and the returned message becomes the Resource's failure
        // content.
        val msg = viewModel.parseHttpException(it, isShowToast = false)
        viewModel.simCardInfoLiveData.postValue(Resource.failure(msg))
    }
}
