/*
 * Wraps the setup call's string result in a success Resource and posts it to
 * familyNumberSetUpLiveData.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.Resource

class FamilyNumberSetUpSuccess (private val viewModel: RechargeCardListViewModel) : (String) -> Unit{
    override operator fun invoke(it: String) {
        viewModel.familyNumberSetUpLiveData.postValue(Resource.success(it))
    }
}
