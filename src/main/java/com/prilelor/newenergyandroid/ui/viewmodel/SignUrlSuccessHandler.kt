/*
 * Wraps the returned sign URL, even when it is null, in a success Resource and posts it to the
 * view model's LiveData.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.Resource

class SignUrlSuccessHandler(
    private val viewModel: DeviceMainViewModel
) : Function1<String?, Unit> {

    override fun invoke(data: String?) {
        viewModel.signUrlLiveData.postValue(Resource.success(data))
    }
}
