/*
 * Wraps a successful user-unified response as a success resource and posts it; postValue lets this
 * run off the main thread.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.Resource
import com.prilelor.newenergyandroid.model.UserUnifiedRsp

class ChargeSelectionViewModelUserUnifiedSuccessHandler(
    private val viewModel: ChargeSelectionViewModel
) : (UserUnifiedRsp) -> Unit {
    override fun invoke(it: UserUnifiedRsp) {
        viewModel.userUnifiedLiveData.postValue(Resource.success(it))
    }
}
