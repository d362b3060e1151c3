/*
 * Posts the fetched list of FindFamilyNumber entries to the view model as a success Resource.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.FindFamilyNumber
import com.prilelor.newenergyandroid.model.Resource

class FindFamilyNumberAppListSuccess (private val viewModel: RechargeCardListViewModel) : (List<FindFamilyNumber>) -> Unit{
    override operator fun invoke(it: List<FindFamilyNumber>) {
        // An empty list is still posted as a success, with no check on its size.
        viewModel.findFamilyNumberAppListLiveData.postValue(Resource.success(it))
    }
}
