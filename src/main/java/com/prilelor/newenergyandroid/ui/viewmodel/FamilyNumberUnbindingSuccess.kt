/*
 * Wraps the unbinding call's string result in a success Resource and posts it to
 * familyNumberUnbindingLiveData.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.Resource

class FamilyNumberUnbindingSuccess (private val viewModel: RechargeCardListViewModel) : (String) -> Unit{
    override operator fun invoke(it: String) {
        viewModel.familyNumberUnbindingLiveData.postValue(Resource.success(it))
    }
}
