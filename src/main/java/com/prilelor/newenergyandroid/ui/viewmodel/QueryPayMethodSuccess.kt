/*
 * Publishes the payment-method list response to payMethodLiveData as a success Resource.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.PayListRsp
import com.prilelor.newenergyandroid.model.Resource

class QueryPayMethodSuccess(
    private val viewModel: PayListViewModel
) : (PayListRsp?) -> Unit {
    override fun invoke(rsp: PayListRsp?) {
        // A null rsp still counts as success, so observers must handle a success with no data.
        viewModel.payMethodLiveData.postValue(Resource.success(rsp))
    }
}
