/*
 * Posts the list from a successful latest-contents response to the view model's LiveData.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.BasePageResponse
import com.prilelor.newenergyandroid.model.BaseParkResponse
import com.prilelor.newenergyandroid.model.LatestContents

class MessageListNewSuccessHandler(
    private val viewModel: DeviceMainViewModel
) : Function1<BaseParkResponse<BasePageResponse<LatestContents>>?, Unit> {

    override fun invoke(data: BaseParkResponse<BasePageResponse<LatestContents>>?) {
        // Nothing is posted when the response or its inner data is null, so observers keep the
        // previous list. The inner list itself can still be posted as null.
        if (data?.data != null) {
            viewModel.messageListNewLiveData.postValue(data.data?.list)
        }
    }
}
