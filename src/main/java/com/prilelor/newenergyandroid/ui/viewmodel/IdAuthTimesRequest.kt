/*
 * Returns the repository's idAuthTimes response without changing it.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.zhan.mvvm.bean.KResponse

internal suspend fun IDCardViewModel.idAuthTimesRequest() : KResponse<Int>{
    return repository.idAuthTimes()
}
