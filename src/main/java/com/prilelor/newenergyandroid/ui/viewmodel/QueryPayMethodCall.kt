package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.PayMethodRO
import com.prilelor.newenergyandroid.model.PayMethodRsp
import com.zhan.mvvm.bean.KResponse

/**
 * Holds the PayMethodRO for one payMethods request, sent only when call runs.
 */
private class QueryPayMethodCall(
    private val viewModel: ChargeSelectionViewModel,
    private val payMethodRO: PayMethodRO
) {

    suspend fun call(): KResponse<List<PayMethodRsp>> {
        return viewModel.repository.payMethods(payMethodRO)
    }

}
