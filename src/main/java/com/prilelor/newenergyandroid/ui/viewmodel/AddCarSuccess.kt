/*
 * On success, the returned string becomes the id on the same request object, which is then posted
 * to addCarLiveData as a success.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.AddCarRO
import com.prilelor.newenergyandroid.model.Resource

class AddCarSuccess(
    private val addCarRO: AddCarRO,
    private val viewModel: ChargingViewModel
) : (String?) -> Unit {
    override fun invoke(str: String?) {
        addCarRO.id = str
        viewModel.addCarLiveData.postValue(Resource.success(addCarRO))
    }
}
