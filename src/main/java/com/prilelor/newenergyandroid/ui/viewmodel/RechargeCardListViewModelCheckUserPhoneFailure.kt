/*
 * Posts a failed phone check to checkUserPhoneLiveData as Resource.failure, built from the result
 * of parseHttpException for the throwable.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.Resource

data class RechargeCardListViewModelCheckUserPhoneFailure(
    private val viewModel: RechargeCardListViewModel
) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        viewModel.checkUserPhoneLiveData.postValue(
            Resource.failure(
                viewModel.parseHttpException(
                    it
                )
            )
        )
    }
}
