/*
 * Holds a manual-payment request and, when invoked from a coroutine, sends it through the
 * repository's centerManualPay call and returns that response.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.ManualPayRO
import com.prilelor.newenergyandroid.model.ManualPayRsp
import com.zhan.mvvm.bean.KResponse

internal class CenterPaymentFetch(
    private val model: PayListViewModel,
    private val manualPayRO: ManualPayRO
) {
    suspend operator fun invoke(): KResponse<ManualPayRsp> =
        model.repository.centerManualPay(manualPayRO)
}
