/*
 * On success, wraps the returned string in Resource.success and posts it to getCouponLiveData;
 * postValue lets this run from a background thread.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.Resource

internal class GetUserStationNotGetCouponSuccessHandler(
    private val viewModel: ChargeSelectionViewModel,
) : Function1<String, Unit> {
    override fun invoke(result: String) {
        viewModel.getCouponLiveData.postValue(Resource.success(result))
    }
}
