/*
 * Two request wrappers for payment options: one sends a PayMethodRO to the repository's payMethods
 * and returns a list, and the other sends a PayListRO to orderValidPayList, whose payload may be
 * null.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.PayMethodRO
import com.prilelor.newenergyandroid.model.PayMethodRsp
import com.zhan.mvvm.bean.KResponse
import com.prilelor.newenergyandroid.model.PayListRO
import com.prilelor.newenergyandroid.model.PayListRsp

internal class QueryPayMethodCall(
    private val viewModel: ChargeSelectionViewModel,
    private val payMethodRO: PayMethodRO
) {

    suspend fun call(): KResponse<List<PayMethodRsp>> {
        return viewModel.repository.payMethods(payMethodRO)
    }

}

class PayListViewModelQueryPayMethodCall(
    private val viewModel: PayListViewModel,
    private val ro: PayListRO
) {
    /**
     * As an operator invoke, an instance is run like a function, unlike the named call of the
     * other wrapper.
     */
    suspend operator fun invoke(): KResponse<PayListRsp?> {
        return viewModel.repository.orderValidPayList(ro)
    }
}
