/*
 * Posts a failure with null data to addCarLiveData, and the incoming message is dropped, not
 * forwarded.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.Resource

class AddCarFailure(
    private val viewModel: ChargingViewModel
) : (String?) -> Unit {
    override fun invoke(message: String?) {
        viewModel.addCarLiveData.postValue(Resource.failure(null))
    }
}
