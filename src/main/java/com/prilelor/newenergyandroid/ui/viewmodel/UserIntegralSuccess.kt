/*
 * Wraps a received GreenMyRsp in Resource.success and posts it to getUserIntegralLiveData, the
 * same LiveData the failure callback fills.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.GreenMyRsp
import com.prilelor.newenergyandroid.model.Resource

internal class UserIntegralSuccess(private val viewModel: CommonNaviViewModel) :
    Function1<GreenMyRsp, Unit> {
    override fun invoke(it: GreenMyRsp) {
        viewModel.getUserIntegralLiveData.postValue(Resource.success(it))
    }
}
