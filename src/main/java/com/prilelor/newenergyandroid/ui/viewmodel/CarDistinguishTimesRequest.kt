/*
 * Delegates to the repository's todayResidueCount call and returns its wrapped response as is.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.BaseParkResponse
import com.zhan.mvvm.bean.KResponse

internal suspend fun IDCardViewModel.carDistinguishTimesRequest(): KResponse<BaseParkResponse<Int>> {
    return repository.todayResidueCount()
}
