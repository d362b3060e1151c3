/*
 * Returns the repository's idDistinguishTimes response unchanged.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.zhan.mvvm.bean.KResponse

internal suspend fun IDCardViewModel.idDistinguishTimesRequest(): KResponse<Int>{
    return repository.idDistinguishTimes()
}
