/*
 * Success callback for the user unified request: it posts the response as a successful Resource,
 * so it may be called off the main thread.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.Resource
import com.prilelor.newenergyandroid.model.UserUnifiedRsp

internal class TestBuyViewModelUserUnifiedSuccess(private val viewModel: TestBuyViewModel) : Function1<UserUnifiedRsp,Unit> {
    override fun invoke(result: UserUnifiedRsp) {
        viewModel.userUnifiedLiveData.postValue(
            Resource.success(
                result
            )
        )
    }
}
