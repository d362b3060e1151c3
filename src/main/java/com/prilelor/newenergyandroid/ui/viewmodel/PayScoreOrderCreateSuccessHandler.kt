/*
 * Posts a successful pay-score order response on userSourcePaymentLiveData, which its error
 * handler fills with failures; postValue may be called off the main thread.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.Resource
import com.prilelor.newenergyandroid.model.UserPaymentRsp

internal class PayScoreOrderCreateSuccessHandler(
    private val viewModel: ChargeSelectionViewModel
) : (UserPaymentRsp) -> Unit {

    override fun invoke(data: UserPaymentRsp) {
        viewModel.userSourcePaymentLiveData.postValue(Resource.success(data))
    }

}
