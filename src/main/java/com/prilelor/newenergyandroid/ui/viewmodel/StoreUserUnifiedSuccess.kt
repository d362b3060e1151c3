/*
 * Posts the storeUserUnified response to storeUserUnifiedLiveData as a success Resource.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.Resource
import com.prilelor.newenergyandroid.model.UserUnifiedRsp

class StoreUserUnifiedSuccess(
    private val viewModel: PayListViewModel
) : (UserUnifiedRsp?) -> Unit {
    override fun invoke(t: UserUnifiedRsp?) {
        // A null t is still posted as a success, not as a failure.
        viewModel.storeUserUnifiedLiveData.postValue(Resource.success(t))
    }
}
