/*
 * Posts the park-result response, even when null, as a success Resource on the LiveData that
 * ParkRecordFailure also writes to.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.ParkResultRsp
import com.prilelor.newenergyandroid.model.Resource

class ParkRecordSuccess(
    private val viewModel: PaymentViewModel
) : Function1<ParkResultRsp?, Unit> {
    override fun invoke(rsp: ParkResultRsp?) {
        viewModel.queryParkRecordLiveData.postValue(Resource.success(rsp))
    }
}
