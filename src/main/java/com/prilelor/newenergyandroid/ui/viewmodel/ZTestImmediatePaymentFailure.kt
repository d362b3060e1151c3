/*
 * Failure callback for test manual payment, built like the wallet one: it parses errors without a
 * toast, serializes them with Gson, and posts them as a failure.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.google.gson.Gson
import com.prilelor.newenergyandroid.model.CommonErrorRsp
import com.prilelor.newenergyandroid.model.Resource

class ZTestImmediatePaymentFailure(
    private val viewModel: PayListViewModel
) : (Throwable) -> Unit {
    /**
     * 测试手动支付失败回调
     */
    override fun invoke(it: Throwable) {
        val rsp: CommonErrorRsp =
            viewModel.parseHttpExceptionCommon(it, isShowToast = false)
        viewModel.zTestImmediatePaymentLiveData.postValue(Resource.failure(Gson().toJson(rsp)))
    }

}
