package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.Resource

internal class PayOrderCloseSuccessHandler(val viewModel: PayListViewModel) :
    (result: String) -> Unit {
    override fun invoke(result: String) {
        // The raw string result is posted without parsing.
        viewModel.payOrderCloseLiveData.postValue(Resource.success(result))
    }
}
