/*
 * Handles a failed user-unified request by letting the view model parse the error, then posting
 * its message as a failure.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.Resource

class ChargeSelectionViewModelUserUnifiedErrorHandler(
    private val viewModel: ChargeSelectionViewModel
) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        // 捕获异常信息
        viewModel.parseHttpException(e)
        // 数据更新
        e?.let {
            // The message of a Throwable may be null.
            viewModel.userUnifiedLiveData.postValue(Resource.failure(it.message))
        }
    }
}
