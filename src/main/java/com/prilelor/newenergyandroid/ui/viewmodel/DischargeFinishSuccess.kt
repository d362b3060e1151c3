/*
 * Success callback that wraps the discharge-finish page response in Resource.success for its
 * LiveData.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.DischargeFinishRsp
import com.prilelor.newenergyandroid.model.Resource

/**
 * 放电完成页详情请求成功回调
 */
class DischargeFinishSuccess(private val viewModel: MyOrderDetailViewModel) : (DischargeFinishRsp) -> Unit {
    override fun invoke(result: DischargeFinishRsp) {
        // Unlike postValue, setting value needs the main thread.
        viewModel.dischargeFinishPageLiveData.value = Resource.success(result)
    }
}
