/*
 * Success handlers for closing a pay order: the ChargeSelection path uses a stateless object, and
 * the PayList handler posts the returned string as a success on payOrderCloseLiveData, which its
 * error handler also feeds.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.Resource

internal object PayOrderCloseSuccessHandler : (String) -> Unit {

    // The close result needs no handling.
    override fun invoke(data: String) {
    }

}

internal class PayListViewModelPayOrderCloseSuccessHandler(val viewModel: PayListViewModel) :
    (String) -> Unit {
    override fun invoke(result: String) {
        viewModel.payOrderCloseLiveData.postValue(Resource.success(result))
    }
}
