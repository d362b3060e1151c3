/*
 * Wraps the fetched payment parameters in a success Resource and posts it to userUnifiedLiveData,
 * where PaymentParamsFailure posts its errors.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.Resource
import com.prilelor.newenergyandroid.model.UserUnifiedRsp

internal class PaymentParamsSuccess(
    private val model: PayListViewModel
) : (UserUnifiedRsp) -> Unit {
    override fun invoke(rsp: UserUnifiedRsp) {
        model.userUnifiedLiveData.postValue(Resource.success(rsp))
    }
}
