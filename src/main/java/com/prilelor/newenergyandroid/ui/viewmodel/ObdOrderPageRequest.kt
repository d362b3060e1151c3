/*
 * Fetches one page of OBD orders between two time strings through the view model's repository.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.BasePageResponse
import com.prilelor.newenergyandroid.model.TestOBD
import com.zhan.mvvm.bean.KResponse

private suspend fun PersonalIndexViewModel.obdOrderPageRequest(
    pageNum: Int,
    orderStartTime: String,
    orderEndTime: String,
): KResponse<BasePageResponse<TestOBD>> {
    // The page size is fixed at 10.
    return repository.obdOrderPage(pageNum, 10, orderStartTime, orderEndTime)
}
