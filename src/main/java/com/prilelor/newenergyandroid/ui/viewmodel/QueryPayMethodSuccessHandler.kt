/*
 * Posts the returned pay-method list as a success on payMethodLiveData, so an empty list still
 * counts as a success.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.PayMethodRsp
import com.prilelor.newenergyandroid.model.Resource

internal class QueryPayMethodSuccessHandler(
    private val viewModel: ChargeSelectionViewModel
) : (List<PayMethodRsp>) -> Unit {

    override fun invoke(data: List<PayMethodRsp>) {
        viewModel.payMethodLiveData.postValue(Resource.success(data))
    }

}
