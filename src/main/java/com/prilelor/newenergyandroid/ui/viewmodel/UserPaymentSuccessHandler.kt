/*
 * Posts a successful payment response as a success Resource on userPaymentLiveData, the stream
 * UserPaymentErrorHandler fills with failures.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.Resource
import com.prilelor.newenergyandroid.model.UserPaymentRsp

class UserPaymentSuccessHandler(
    private val viewModel: ChargeSelectionViewModel
) : (UserPaymentRsp) -> Unit {

    override fun invoke(rsp: UserPaymentRsp) {
        viewModel.userPaymentLiveData.postValue(Resource.success(rsp))
    }
}
