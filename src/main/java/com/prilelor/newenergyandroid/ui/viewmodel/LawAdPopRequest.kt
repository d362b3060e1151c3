/*
 * Suspends on repository.indexLawAdPop() and returns its Boolean KResponse.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.zhan.mvvm.bean.KResponse

internal suspend fun CommonNaviViewModel.lawAdPopRequest(
): KResponse<Boolean> {
    return repository.indexLawAdPop()
}
