/*
 * Posts the typed manual payment response as a success into the test payment LiveData, which also
 * carries this flow's JSON-encoded failures.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.ManualPayRsp
import com.prilelor.newenergyandroid.model.Resource

class ZTestImmediatePaymentSuccess(
    private val viewModel: PayListViewModel
) : (ManualPayRsp) -> Unit {
    /**
     * 测试手动支付成功回调
     */
    override fun invoke(it: ManualPayRsp) {
        viewModel.zTestImmediatePaymentLiveData.postValue(Resource.success(it))
    }


}
