/*
 * Posts a successful scan-start response on userPaymentLiveData, the LiveData its error handler
 * fills with JSON failures, using postValue from any thread.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.Resource
import com.prilelor.newenergyandroid.model.UserPaymentRsp

internal class ScanStartTestSuccessHandler(
    private val viewModel: ChargeSelectionViewModel
) : (UserPaymentRsp) -> Unit {

    override fun invoke(data: UserPaymentRsp) {
        viewModel.userPaymentLiveData.postValue(Resource.success(data))
    }

}
