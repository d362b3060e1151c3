/*
 * Success callback that posts the wallet payment's string result as a successful resource to the
 * view model's wallet payment LiveData.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.Resource

class WalletImmediatePaymentSuccess(
    private val viewModel: PayListViewModel
) : (String) -> Unit {
    /**
     * 钱包立即支付成功回调
     */
    override fun invoke(it: String) {
        viewModel.walletImmediatePaymentLiveData.postValue(Resource.success(it))
    }


}
