/*
 * Suspends on repository.cityTree() and returns the KResponse holding a CityRO list as is.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.CityRO
import com.zhan.mvvm.bean.KResponse

internal suspend fun CommonNaviViewModel.cityTreeRequest(): KResponse<List<CityRO>> {
    return repository.cityTree()
}
