/*
 * Failure callback for wallet immediate payment: it parses the throwable into a common error
 * response without showing a toast, then posts it as a JSON-encoded failure.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.google.gson.Gson
import com.prilelor.newenergyandroid.model.CommonErrorRsp
import com.prilelor.newenergyandroid.model.Resource

class WalletImmediatePaymentFailure(
    private val viewModel: PayListViewModel
) : (Throwable) -> Unit {
    /**
     * 钱包立即支付失败回调
     */
    override fun invoke(it: Throwable) {
        val rsp: CommonErrorRsp =
            viewModel.parseHttpExceptionCommon(it, isShowToast = false)
        viewModel.walletImmediatePaymentLiveData.postValue(Resource.failure(Gson().toJson(rsp)))
    }

}
