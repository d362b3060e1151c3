/*
 * Success callbacks for adding a park record, one for each view model, each posting the response
 * to that view model's addParkRecordLiveData.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.BaseParkResponse
import com.prilelor.newenergyandroid.model.DrainerParkRecordRO

/**
 * 添加停车记录成功回调
 */
class AddParkRecordSuccess(private val viewModel: MyOrderDetailViewModel) : (BaseParkResponse<DrainerParkRecordRO>) -> Unit {
    override fun invoke(result: BaseParkResponse<DrainerParkRecordRO>) {
        // postValue hands the value to the main thread, so the calling thread does not matter.
        viewModel.addParkRecordLiveData.postValue(result)
    }
}

internal class PaymentViewModelAddParkRecordSuccess(private val viewModel: PaymentViewModel) :
    (BaseParkResponse<DrainerParkRecordRO>) -> Unit {
    override fun invoke(response: BaseParkResponse<DrainerParkRecordRO>) {
        viewModel.addParkRecordLiveData.postValue(response)
    }
}
