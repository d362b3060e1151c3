/*
 * Turns a failed family number app list lookup into a failure Resource built from
 * parseHttpException and posts it.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.Resource

class FindFamilyNumberAppListFailure (private val viewModel: RechargeCardListViewModel) : (Throwable) -> Unit{
    override operator fun invoke(it: Throwable) {
        viewModel.findFamilyNumberAppListLiveData.postValue(Resource.failure(viewModel.parseHttpException(it)))
    }
}
