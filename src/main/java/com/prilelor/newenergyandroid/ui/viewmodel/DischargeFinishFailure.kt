/*
 * On a failed discharge-finish page request, wraps the parsed error in Resource.failure.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.Resource

/**
 * 放电完成页详情请求失败回调，携带解析后的错误信息
 */
class DischargeFinishFailure(private val viewModel: MyOrderDetailViewModel) : (Throwable) -> Unit {
    override fun invoke(ex: Throwable) {
        val error = viewModel.parseHttpException(ex, false)
        // Assigning value directly means this must run on the main thread.
        viewModel.dischargeFinishPageLiveData.value = Resource.failure(error)
    }
}
