/*
 * Turns a failed family number update call into a failure Resource built from parseHttpException
 * and posts it.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.Resource

class FamilyNumberUpdateFailure (private val viewModel: RechargeCardListViewModel) : (Throwable) -> Unit{
    override operator fun invoke(it: Throwable) {
        viewModel.familyNumberUpdateLiveData.postValue(Resource.failure(viewModel.parseHttpException(it)))
    }
}
