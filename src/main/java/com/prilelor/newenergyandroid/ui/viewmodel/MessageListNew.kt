/*
 * Suspending wrapper that asks the repository for the latest contents. It passes the given request
 * object with two fixed integers, 0 and 3, so only the request object varies between calls.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.BasePageResponse
import com.prilelor.newenergyandroid.model.BaseParkResponse
import com.prilelor.newenergyandroid.model.LatestContents
import com.prilelor.newenergyandroid.model.LatestContentsDataRO
import com.zhan.mvvm.bean.KResponse

suspend fun messageListNew(
    viewModel: DeviceMainViewModel,
    latestContents: LatestContentsDataRO
): KResponse<BaseParkResponse<BasePageResponse<LatestContents>>> {
    return viewModel.repository.latestContents(0, 3, latestContents)
}
