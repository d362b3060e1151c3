/*
 * Posts fetched family number details to the view model as a success Resource.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.FamilyNumberDetails
import com.prilelor.newenergyandroid.model.Resource

class FamilyNumberDetailsSuccess (private val viewModel: RechargeCardListViewModel) : (FamilyNumberDetails) -> Unit{
    override operator fun invoke(it: FamilyNumberDetails) {
        // postValue allows calling this off the main thread.
        viewModel.familyNumberDetailsLiveData.postValue(Resource.success(it))
    }
}
