/*
 * Wraps the update call's string result in a success Resource and posts it to
 * familyNumberUpdateLiveData.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.Resource

class FamilyNumberUpdateSuccess (private val viewModel: RechargeCardListViewModel) : (String) -> Unit{
    override operator fun invoke(it: String) {
        viewModel.familyNumberUpdateLiveData.postValue(Resource.success(it))
    }
}
