package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.BaseParkResponse
import com.prilelor.newenergyandroid.model.DrainerParkRecordRO

internal class AddParkRecordSuccess(private val viewModel: PaymentViewModel) :
    (BaseParkResponse<DrainerParkRecordRO>) -> Unit {
    override fun invoke(response: BaseParkResponse<DrainerParkRecordRO>) {
        // Posts the raw BaseParkResponse, not a Resource, so observers read its fields directly.
        viewModel.addParkRecordLiveData.postValue(response)
    }
}
