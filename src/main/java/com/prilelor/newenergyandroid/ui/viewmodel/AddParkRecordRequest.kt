/*
 * Request steps for adding a park record: the order-detail extension and the payment request class
 * both pass the record to the view model's repository.addParkRecord.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.AddParkRecordRO
import com.prilelor.newenergyandroid.model.BaseParkResponse
import com.prilelor.newenergyandroid.model.DrainerParkRecordRO
import com.zhan.mvvm.bean.KResponse
import kotlinx.coroutines.CoroutineScope

/**
 * 添加停车记录请求逻辑
 */
suspend fun MyOrderDetailViewModel.addParkRecordRequest(request: AddParkRecordRO) = repository.addParkRecord(request)

internal class AddParkRecordRequest(
    private val viewModel: PaymentViewModel,
    private val ro: AddParkRecordRO
) : suspend (CoroutineScope) -> KResponse<BaseParkResponse<DrainerParkRecordRO>> {
    // Ignores the passed scope and returns the repository's KResponse unchanged.
    override suspend fun invoke(scope: CoroutineScope): KResponse<BaseParkResponse<DrainerParkRecordRO>> {
        return viewModel.repository.addParkRecord(ro)
    }
}
