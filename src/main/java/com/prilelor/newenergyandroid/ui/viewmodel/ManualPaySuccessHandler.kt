/*
 * Posts a successful manual-pay response, wrapped in a success Resource, to manualPayLiveData for
 * observers of the view model.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.ManualPayRsp
import com.prilelor.newenergyandroid.model.Resource

internal class ManualPaySuccessHandler(val viewModel: PayListViewModel) :
    (ManualPayRsp) -> Unit {
    override fun invoke(manualPayRsp: ManualPayRsp) {

        viewModel.manualPayLiveData.postValue(Resource.success(manualPayRsp))
    }

}
