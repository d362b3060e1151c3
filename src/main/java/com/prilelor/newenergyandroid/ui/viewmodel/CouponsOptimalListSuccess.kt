/*
 * Posts the fetched coupon list, even when null, as a success Resource on the LiveData that
 * CouponsOptimalListFailure also writes to.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.CouponsOptimal
import com.prilelor.newenergyandroid.model.Resource

class CouponsOptimalListSuccess(
    private val viewModel: PaymentViewModel
) : Function1<List<CouponsOptimal>?, Unit> {
    override fun invoke(list: List<CouponsOptimal>?) {
        viewModel.couponsOptimalLLiveData.postValue(Resource.success(list))
    }
}
