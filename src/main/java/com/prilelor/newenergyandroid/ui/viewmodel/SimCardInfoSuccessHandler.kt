/*
 * Wraps a SIM card result, null included, in Resource.success and posts it to simCardInfoLiveData.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.Resource
import com.prilelor.newenergyandroid.model.SimCardInfo

private class SimCardInfoSuccessHandler(
    private val viewModel: DeviceMainViewModel
) : (SimCardInfo?) -> Unit {
    override fun invoke(it: SimCardInfo?) {
        // postValue lets this run off the main thread.
        viewModel.simCardInfoLiveData.postValue(Resource.success(it))
    }
}
