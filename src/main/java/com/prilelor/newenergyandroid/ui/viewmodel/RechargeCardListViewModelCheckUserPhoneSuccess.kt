/*
 * Posts a phone-check response to checkUserPhoneLiveData as Resource.success; the matching failure
 * handler also posts to this LiveData, so each new result replaces the previous one.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.CheckUserPhoneRsp
import com.prilelor.newenergyandroid.model.Resource

data class RechargeCardListViewModelCheckUserPhoneSuccess(
    private val viewModel: RechargeCardListViewModel
) : (CheckUserPhoneRsp) -> Unit {
    override fun invoke(it: CheckUserPhoneRsp) {
        viewModel.checkUserPhoneLiveData.postValue(Resource.success(it))
    }
}
