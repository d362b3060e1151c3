/*
 * Posts a successful manual-payment response as a success Resource on
 * centerImmediatePaymentLiveData, which CenterPaymentFailure also posts to.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.ManualPayRsp
import com.prilelor.newenergyandroid.model.Resource

internal class CenterPaymentSuccess(
    private val model: PayListViewModel
) : (ManualPayRsp) -> Unit {
    override fun invoke(rsp: ManualPayRsp) {
        model.centerImmediatePaymentLiveData.postValue(Resource.success(rsp))
    }
}
