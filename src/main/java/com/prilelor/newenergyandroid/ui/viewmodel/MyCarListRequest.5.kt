package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.MyCar
import com.zhan.mvvm.bean.KResponse

/**
 * Suspends until the repository returns the car list wrapped in a KResponse.
 */
private suspend fun PersonalIndexViewModel.myCarListRequest(): KResponse<List<MyCar>> {
    return repository.myCarList()
}
