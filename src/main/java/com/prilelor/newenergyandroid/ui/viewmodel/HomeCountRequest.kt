/*
 * Suspends on repository.homeCount with the fixed code "NE1001" and returns its KResponse.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.HomeCountRsp
import com.zhan.mvvm.bean.KResponse

internal suspend fun CommonNaviViewModel.homeCountRequest(): KResponse<HomeCountRsp> {
    return repository.homeCount("NE1001")
}
