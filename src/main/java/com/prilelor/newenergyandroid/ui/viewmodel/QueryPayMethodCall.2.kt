package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.PayListRO
import com.prilelor.newenergyandroid.model.PayListRsp
import com.zhan.mvvm.bean.KResponse

class QueryPayMethodCall(
    private val viewModel: PayListViewModel,
    private val ro: PayListRO
) {
    suspend operator fun invoke(): KResponse<PayListRsp?> {
        // The response is returned as is; exceptions from the repository are not caught.
        return viewModel.repository.orderValidPayList(ro)
    }
}
