/*
 * Suspend request block that submits the stored immediate payment object to the repository's
 * wallet payment call and returns its string-typed response; the scope goes unused.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.ImmediatePaymentRO
import com.zhan.mvvm.bean.KResponse
import kotlinx.coroutines.CoroutineScope

class WalletImmediatePaymentRequest(
    private val viewModel: PayListViewModel,
    private val immediatePaymentRO: ImmediatePaymentRO
) : suspend (CoroutineScope) -> KResponse<String> {
    /**
     * 钱包立即支付
     */
    override suspend fun invoke(scope: CoroutineScope): KResponse<String> {
        return viewModel.repository.walletImmediatePayment(immediatePaymentRO)
    }

}
