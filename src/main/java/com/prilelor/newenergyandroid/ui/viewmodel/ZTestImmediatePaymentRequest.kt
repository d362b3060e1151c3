/*
 * Suspend request block that sends the stored manual pay object to the repository's test manual
 * payment call and returns a typed ManualPayRsp response; the scope goes unused.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.ManualPayRO
import com.prilelor.newenergyandroid.model.ManualPayRsp
import com.zhan.mvvm.bean.KResponse
import kotlinx.coroutines.CoroutineScope

class ZTestImmediatePaymentRequest(
    private val viewModel: PayListViewModel,
    private val manualPayRO: ManualPayRO
) : suspend (CoroutineScope) -> KResponse<ManualPayRsp> {
    /**
     * 测试手动支付
     */
    override suspend fun invoke(scope: CoroutineScope): KResponse<ManualPayRsp> {
        return viewModel.repository.testManualPay(manualPayRO)
    }

}
