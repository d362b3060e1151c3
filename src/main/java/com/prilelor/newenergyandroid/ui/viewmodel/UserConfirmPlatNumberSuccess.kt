/*
 * Reports a successful plate-number confirmation by posting the result string, wrapped as a
 * success Resource, to userConfirmPlatNumberLiveData.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.Resource

class UserConfirmPlatNumberSuccess(private val viewModel: ChargingViewModel) : Function1<String, Unit> {
    override fun invoke(result: String) {
        viewModel.userConfirmPlatNumberLiveData.postValue(Resource.success(result))
    }
}
